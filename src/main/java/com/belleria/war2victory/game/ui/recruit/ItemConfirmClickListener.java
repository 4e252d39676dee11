/*
 * Runs after the user accepts the prompt from ItemSelectClickListener. It shows the overlay and
 * sends request 1062 for ItemDetailDialog2's selected item, and ItemResponseHandler takes the
 * reply.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.TextResponse;

final class ItemConfirmClickListener implements View.OnClickListener {
    final ItemSelectClickListener clickHandler;

    ItemConfirmClickListener(ItemSelectClickListener itemSelectClickListener) {
        this.clickHandler = itemSelectClickListener;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        TextResponse r = (TextResponse) NetManager.getInstance()
                .getRequest(1062);
        // selectedItem is read at click time, so it reflects any refresh of ItemDetailDialog2
        // since the prompt opened.
        r.setId(clickHandler.dialog.selectedItem.id);
        NetManager.getInstance().request(
                new ItemResponseHandler(this),
                GameActivity.activeInstance,
                new int[] { r.messageType });
    }

}
