/*
 * Click handler for the footer send button. It shows the overlay and sends a type 995
 * IntTriplePacket of target id, 1 and slot. On success CampTab.onResult sets mode 2 and reloads
 * messages 994 and 997, so the overlay stays up until the 997 reply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntTriplePacket;

final class CampSendListener implements View.OnClickListener {
    final CampTab owner;

    CampSendListener(CampTab campTab) {
        this.owner = campTab;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        IntTriplePacket reqMsg = (IntTriplePacket) NetManager.getInstance().getMessage(995);
        reqMsg.setValues(this.owner.targetId, 1, this.owner.slot);
        NetManager.getInstance().sendRequests(this.owner, GameActivity.activeInstance, new NetRequest[]{reqMsg});
    }
}
