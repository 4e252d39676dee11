/*
 * Fetches details for the ItemDetailDialog's item with request 1060 and passes the reply to
 * DetailResponseHandler2, which builds the confirmation popup.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.DetailResponse;

/**
 * 详情请求点击处理器
 */
final class DetailRequestClickListener implements View.OnClickListener {

    final ItemDetailDialog dialog;

    DetailRequestClickListener(ItemDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        DetailResponse r = (DetailResponse) NetManager.getInstance().getRequest(
                1060);
        // The id must be set before request() is called, because only the message type is passed
        // there and the id travels on the object that getRequest returned.
        r.setId(dialog.item.id);
        NetManager.getInstance().request(new DetailResponseHandler2(this),
                GameActivity.activeInstance, new int[] { r.messageType });
    }

}
