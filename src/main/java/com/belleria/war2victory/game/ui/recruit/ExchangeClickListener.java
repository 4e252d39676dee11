/*
 * Shows the overlay and sends request 1063 with the item's id and grade, then lets
 * ExchangeResponseHandler open the UnitProfilePage once the reply arrives.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.ProfileResponse;

/**
 * 兑换点击处理器
 */
final class ExchangeClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    ExchangeClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        ProfileResponse r = (ProfileResponse) NetManager.getInstance().getRequest(
                1063);
        // Here grade fills the second argument, while SubmitResponseHandler fills the same call
        // with the unit type.
        r.setIdAndFlag(dialog.item.id, dialog.item.grade);
        NetManager.getInstance().request(new ExchangeResponseHandler(this),
                GameActivity.activeInstance, new int[] { r.messageType });
    }

}
