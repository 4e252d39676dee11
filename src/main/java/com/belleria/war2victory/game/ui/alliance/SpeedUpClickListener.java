/*
 * Sends a speed-up request for one queued entry when its button is tapped. QueueTab.onResult later
 * reads item from the listener stored in speedUpListener to open the countdown panel.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;

import com.belleria.war2victory.message.battle.SoldierInfo;

final class SpeedUpClickListener implements View.OnClickListener {

    public SpeedUpClickListener(final QueueListAdapter adapterMain, final SoldierInfo item) {
        this.adapter = adapterMain;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // The result handler opens the panel for the entry that was tapped
        this.adapter.owner.speedUpListener = this;
        this.adapter.owner.sendSpeedUp();
    }

    final QueueListAdapter adapter;
    public SoldierInfo item;
}
