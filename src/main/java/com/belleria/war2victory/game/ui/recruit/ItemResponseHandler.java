/*
 * Handles replies to the 1062 request sent by ItemConfirmClickListener. Result code 1 starts a
 * second round trip of 715 and 1054 with this same listener. When 1054 answers, the dialog pops to
 * ItemDetailDialog2's selectedIndex, the overlay is hidden, and the text from the 1062 reply is
 * shown. A failed 1062 hides the overlay and shows the error.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.TextResponse;
import com.belleria.war2victory.util.DialogUtils;

final class ItemResponseHandler implements ResultListener {

    final ItemConfirmClickListener clickHandler;

    ItemResponseHandler(ItemConfirmClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1062: {
                if (request.resultCode == 1) {
                    NetManager.getInstance().request(
                            this,
                            GameActivity.activeInstance,
                            new int[] {
                                    715,
                                    1054 });
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            }
            case 1054: {
                // The text comes from the 1062 request object held by NetManager and is read after
                // the 1054 reply arrives.
                TextResponse s = (TextResponse) NetManager.getInstance()
                        .getRequest(1062);
                clickHandler.clickHandler.dialog.popTo(clickHandler.clickHandler.dialog.selectedIndex);
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessage(s.getText());
                break;
            }
        }
    }

}
