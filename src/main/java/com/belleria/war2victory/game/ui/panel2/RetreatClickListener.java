/*
 * On tap, shows the overlay and sends request 999 with only the owning tab's army id set.
 * TroopDetailTab.onResult hides the overlay, then opens a TroopListPanel on result 1 or shows the
 * error text otherwise.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.BattleReportMessage;

final class RetreatClickListener implements View.OnClickListener {
    final TroopDetailTab owner;

    RetreatClickListener(TroopDetailTab owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        BattleReportMessage msg = (BattleReportMessage) NetManager.getInstance()
                .createRequest(999);
        msg.setMode(this.owner.armyId);
        NetManager.getInstance().send(
                this.owner, GameActivity.activeInstance, new NetRequest[] { msg });
    }
}
