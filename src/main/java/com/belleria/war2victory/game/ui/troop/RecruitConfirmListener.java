/*
 * When confirm is pressed, builds a CampaignPacket from the recruit dialog's chosen amount and
 * troop id, stores it as the dialog's order, and passes it to the handler registered under 8.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

import com.belleria.war2victory.game.notice.IntPair;
import com.belleria.war2victory.game.protocol.message.CampaignPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class RecruitConfirmListener implements View.OnClickListener {
    final RecruitDialog dialog;

    RecruitConfirmListener(RecruitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IntPair pair = new IntPair((int) dialog.selectedAmount, dialog.troop.id);

        dialog.order = new CampaignPacket();
        dialog.order.campaign = pair;
        dialog.order.route = dialog.troop;
        // order must be assigned first, because setHandler hands this.order to the handler.
        dialog.setHandler(HandlerRegistry.getInstance().getHandler(8));
    }
}
