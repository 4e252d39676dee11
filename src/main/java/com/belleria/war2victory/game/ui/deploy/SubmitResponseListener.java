/*
 * Follows a submit through two replies: the 536 result, then the reload of the queue it requests,
 * reusing itself as the listener. The queue reply closes the BetPanel, hides the overlay and
 * reports success. A failed 536 hides the overlay and shows the server's error text.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class SubmitResponseListener implements ResultListener {
    final SubmitClickListener submitClick;

    SubmitResponseListener(SubmitClickListener submitClick) {
        this.submitClick = submitClick;
    }

    // 536 answers the submit; on success the queue (534 or 537) is requested next
    @Override
    public final void onResult(NetRequest req) {
        switch (req.messageType) {
            // Success is announced only after the queue reply, so the panel stays open until that
            // data has arrived.
            case 534:
            case 537:
                submitClick.panel.navigateBack();
                GameActivity.activeInstance.hideOverlay();
                DialogUtils.showMessageRes(StringIds2.submit_success);
                break;
            case 536:
                if (req.resultCode == 1) {
                    // The requested queue matches the flag sent with the submit: 537 when enabled,
                    // 534 otherwise.
                    NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{submitClick.panel.enabled ? 537 : 534});
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(req.errorMessage);
                }
                break;
        }
    }
}
