/*
 * Handles the replies that follow ConfirmRequestClickListener's request 1061. On success it reuses
 * itself as the listener for a second round trip of requests 715 and 1054. When 1054 answers, it
 * refreshes the ItemDetailDialog, removes the overlay and shows a done message. On failure it
 * removes the overlay and shows the server's error text in an error-coloured dialog.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 确认通信回调处理器
 */
final class ConfirmResponseHandler implements ResultListener {

    final ConfirmRequestClickListener clickHandler;

    ConfirmResponseHandler(ConfirmRequestClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1061: {
                // Only result code 1 counts as success; any other code takes the error branch.
                if (request.resultCode == 1) {
                    NetManager.getInstance().request(this,
                            GameActivity.activeInstance,
                            new int[] {
                                    715,
                                    1054 });
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    TextDialog dialog = DialogUtils
                            .createMessageDialog(request.errorMessage);
                    dialog.setTextColor(ColorIds.errorText);
                    PanelManager.show(clickHandler.detailHandler.clickHandler.dialog
                            .getContext(), dialog);
                }
                break;
            }
            // Only the 1054 reply is acted on; a 715 reply delivered here falls through the switch
            // untouched.
            case 1054: {
                clickHandler.detailHandler.clickHandler.dialog.refresh();
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessageRes(StringIds2.confirmDone);
                break;
            }
        }
    }

}
