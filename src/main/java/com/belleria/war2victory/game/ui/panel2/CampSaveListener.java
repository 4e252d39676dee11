/*
 * Click handler for the footer save button. It shows the overlay and sends a type 998
 * ArmyListMessage positioned by the target id, a fixed 1 and the slot. CampTab.onResult then opens
 * a TroopListPage with the reply, or shows the error text.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ArmyListMessage;

final class CampSaveListener implements View.OnClickListener {
    final CampTab owner;

    CampSaveListener(CampTab campTab) {
        this.owner = campTab;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        ArmyListMessage reqMsg = (ArmyListMessage) NetManager.getInstance().getMessage(998);
        reqMsg.setPosition(this.owner.targetId, 1, this.owner.slot);
        NetManager.getInstance().sendRequests(this.owner, GameActivity.activeInstance, new NetRequest[]{reqMsg});
    }
}
