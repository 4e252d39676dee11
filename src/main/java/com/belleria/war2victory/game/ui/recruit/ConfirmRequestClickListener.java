/*
 * Sends request 1061 for the item behind the detail popup and hands the reply to
 * ConfirmResponseHandler, which reaches that item back through detailHandler.clickHandler.dialog.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.messages.LongRequest;

/**
 * 确认请求点击处理器
 */
final class ConfirmRequestClickListener implements View.OnClickListener {

    final DetailResponseHandler2 detailHandler;

    ConfirmRequestClickListener(DetailResponseHandler2 detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public final void onClick(View v) {
        // The overlay stays up until ConfirmResponseHandler hides it, either on failure or after
        // the follow-up reply.
        GameActivity.activeInstance.showOverlay();
        LongRequest r = (LongRequest) NetManager.getInstance().getRequest(
                1061);
        r.setValue(detailHandler.clickHandler.dialog.item.id);
        NetManager.getInstance().request(new ConfirmResponseHandler(this),
                GameActivity.activeInstance, new NetRequest[] { r });
    }

}
