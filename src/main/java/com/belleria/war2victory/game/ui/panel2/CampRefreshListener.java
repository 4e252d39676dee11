/*
 * Click handler for the camp's deploy button. It shows the overlay, sets the camp's target id as
 * the mode of a type 999 BattleReportMessage and sends it with CampTab as listener. On success
 * CampTab.onResult opens a TroopListPanel; on failure it shows the error text.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.BattleReportMessage;

final class CampRefreshListener implements View.OnClickListener {
    final CampTab owner;

    CampRefreshListener(CampTab campTab) {
        this.owner = campTab;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        BattleReportMessage reqMsg = (BattleReportMessage) NetManager.getInstance().getMessage(999);
        reqMsg.setMode(this.owner.targetId);
        NetManager.getInstance().sendRequests(this.owner, GameActivity.activeInstance, new NetRequest[]{reqMsg});
    }
}
