/*
 * On tap, shows the game activity's overlay, fills the request 998 message with the owning tab's
 * army id, 0 and slot index, and sends it with that tab as result listener.
 * TroopDetailTab.onResult hides the overlay when type 998 comes back.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ArmyListMessage;

final class DemobilizeClickListener implements View.OnClickListener {
    final TroopDetailTab owner;

    DemobilizeClickListener(TroopDetailTab owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        ArmyListMessage msg = (ArmyListMessage) NetManager.getInstance()
                .createRequest(998);
        msg.setPosition(this.owner.armyId, 0, this.owner.slotIndex);
        NetManager.getInstance().send(
                this.owner, GameActivity.activeInstance, new NetRequest[] { msg });
    }
}
