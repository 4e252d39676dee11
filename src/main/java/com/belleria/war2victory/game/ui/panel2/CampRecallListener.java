/*
 * Click handler for the camp's recall button. It shows the overlay, fills a type 992 request with
 * the camp's target id, its info timestamp, a fixed 1 and the slot, and sends it with CampTab as
 * listener. CampTab.onResult then handles the reply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntLongIntIntPacket;

final class CampRecallListener implements View.OnClickListener {
    final CampTab owner;

    CampRecallListener(CampTab campTab) {
        this.owner = campTab;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        IntLongIntIntPacket reqMsg = (IntLongIntIntPacket) NetManager.getInstance().getMessage(992);
        reqMsg.setValues(this.owner.targetId, this.owner.info.timestamp, 1, this.owner.slot);
        NetManager.getInstance().sendRequests(this.owner, GameActivity.activeInstance, new NetRequest[]{reqMsg});
    }
}
