/*
 * Receives the 1063 reply started by ExchangeClickListener and hides the overlay in both outcomes.
 * On result code 1 it opens a UnitProfilePage for the same item; otherwise it shows the error
 * message.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 兑换通信回调处理器
 */
final class ExchangeResponseHandler implements ResultListener {

    final ExchangeClickListener clickHandler;

    ExchangeResponseHandler(ExchangeClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
            case 1063: {
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    // The page is built from the item held by the detail dialog, not from the
                    // reply object.
                    new UnitProfilePage(clickHandler.dialog.getContext(),
                            clickHandler.dialog, clickHandler.dialog.item)
                            .restore();
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            }
        }
    }

}
