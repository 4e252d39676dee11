/*
 * Handles the reply chain of a start: the 535 result, then the reload of the matching queue, which
 * it requests by passing itself as the listener again. A failed start shows the server's error
 * text and hides the overlay. The queue reply refreshes the tab through refresh3 and then hides
 * the overlay.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class StartResponseListener implements ResultListener {
    final StartClickListener startClick;

    StartResponseListener(StartClickListener startClick) {
        this.startClick = startClick;
    }

    @Override
    public final void onResult(NetRequest req) {
        switch (req.messageType) {
            // Reached through the reload sent in the 535 branch; refresh3 re-reads both queues and
            // restarts the countdown if time remains.
            case 534:
            case 537:
                startClick.tab.refresh3();
                GameActivity.activeInstance.hideOverlay();
                break;
            case 535:
                // Any resultCode other than 1 ends the chain here.
                if (req.resultCode == 1) {
                    // On success reload the matching queue: 537 when building, else 534
                    if (startClick.tab.isBuilding) {
                        NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{537});
                    } else {
                        NetManager.getInstance().sendRequest(this, GameActivity.activeInstance, new int[]{534});
                    }
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(req.errorMessage);
                }
                break;
        }
    }
}
