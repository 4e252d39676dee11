/*
 * Runs when the submit prompt is accepted: sets the host unit's id and type on request 1064, shows
 * the overlay and sends the request. SubmitResponseHandler takes the reply.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.ThreeTextResponse;

/**
 * 提交点击处理器
 */
final class SubmitClickListener implements View.OnClickListener {

    final UseClickListener useHandler;

    SubmitClickListener(UseClickListener useHandler) {
        this.useHandler = useHandler;
    }

    @Override
    public final void onClick(View v) {
        ThreeTextResponse s = (ThreeTextResponse) NetManager.getInstance()
                .getRequest(1064);
        // The 1064 request gets the item id and the unit type; SubmitResponseHandler reuses both
        // for 1063.
        s.setIdAndType(useHandler.host.unit.id, useHandler.host.unit.type);
        // The overlay goes up before sending; SubmitResponseHandler hides it on failure or after
        // the final reply.
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().request(new SubmitResponseHandler(this),
                GameActivity.activeInstance, new int[] { s.messageType });
    }

}
