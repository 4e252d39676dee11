/*
 * On tap, shows the overlay and sends request 992 with the army id, the troop's time value, a
 * fixed 1 and the slot index. A success result makes TroopDetailTab set pendingAction to 1 and
 * listen for 994 and 997; a successful 997 reply redraws the tab and hides the overlay.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntLongIntIntPacket;

final class SendClickListener implements View.OnClickListener {
    final TroopDetailTab owner;

    SendClickListener(TroopDetailTab owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        IntLongIntIntPacket msg = (IntLongIntIntPacket) NetManager.getInstance()
                .createRequest(992);
        msg.setValues(this.owner.armyId, this.owner.troop.time, 1,
                this.owner.slotIndex);
        NetManager.getInstance().send(
                this.owner, GameActivity.activeInstance, new NetRequest[] { msg });
    }
}
