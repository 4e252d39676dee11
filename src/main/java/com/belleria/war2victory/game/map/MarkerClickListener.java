/*
 * Handles taps on a UnitMarker icon: a tap counts only if the marker is enabled, the battle is not
 * over and countdownSeconds is above BattleScene.countdownLimit. It then sets that side's count to
 * the marker's rank, focuses the unit at slotIndex in leftUnits or rightUnits, and shows the left
 * or right panel.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

final class MarkerClickListener
    implements View.OnClickListener
{
    final UnitMarker marker;

    MarkerClickListener(final UnitMarker marker) {
        this.marker = marker;
    }



    @Override
    public final void onClick(View view) {
        if(!this.marker.enabled || this.marker.owner.battleOver ||
                this.marker.owner.countdownSeconds<= BattleScene.countdownLimit) {
            return;
        }
        else {
            if(this.marker.side == 0) {
                this.marker.owner.leftCount = this.marker.rank;
                this.marker.owner.focusedUnit = this.marker.owner.leftUnits[this.marker.slotIndex];
                this.marker.owner.leftPanel.setVisibility (View.VISIBLE);
            }
            else {
                this.marker.owner.rightCount = this.marker.rank;
                this.marker.owner.focusedUnit = this.marker.owner.rightUnits[this.marker.slotIndex];
                this.marker.owner.rightPanel.setVisibility (View.VISIBLE);
            }
        }
    }
}
