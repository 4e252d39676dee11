/*
 * On tap, shows the overlay and sends request 995 with the owning tab's army id, 0 and slot index.
 * On success TroopDetailTab.onResult keeps the overlay and listens for 994 and 997, so the screen
 * updates only when the 997 reply arrives.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntTriplePacket;

final class RecruitClickListener implements View.OnClickListener {
    final TroopDetailTab owner;

    RecruitClickListener(TroopDetailTab owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        IntTriplePacket msg = (IntTriplePacket) NetManager.getInstance()
                .createRequest(995);
        msg.setValues(this.owner.armyId, 0, this.owner.slotIndex);
        NetManager.getInstance().send(
                this.owner, GameActivity.activeInstance, new NetRequest[] { msg });
    }
}
