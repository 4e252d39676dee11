/*
 * Handles taps on an ArmyMarker icon: when the marker is enabled, the battle is not over and the
 * owner's countdown is above BattleScreen.countdownThreshold, it copies the marker's rank to its
 * side, selects the unit at slotIndex from mySlots or enemySlots, and shows that side's panel;
 * otherwise nothing happens.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class ArmyMarkerClickListener
    implements View.OnClickListener
{
    final ArmyMarker marker;

    ArmyMarkerClickListener(final ArmyMarker marker) {
        this.marker = marker;
    }

    @Override
    public final void onClick(View view) {
        if(!this.marker.enabled || this.marker.owner.battleOver ||
                this.marker.owner.countdown <= BattleScreen.countdownThreshold)
            return;
  
        if(this.marker.side == 0) {
            this.marker.owner.myRank = this.marker.rank;
            this.marker.owner.selectedUnit = this.marker.owner.mySlots[this.marker.slotIndex];
            this.marker.owner.myPanel.setVisibility (View.VISIBLE);
        }
        else {
            this.marker.owner.enemyRank = this.marker.rank;
            this.marker.owner.selectedUnit = this.marker.owner.enemySlots[this.marker.slotIndex];
            this.marker.owner.enemyPanel.setVisibility (View.VISIBLE);
        }
        
    }
}
