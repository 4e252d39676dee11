/*
 * Handles the reply that opens the reinforce screen. An error result (code -1) hides the overlay
 * and shows the error text in a dialog, while a successful reply of type 975 hides the overlay and
 * builds and shows a fresh ReinforceTabView.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public final class ActionResultHandler implements ResultListener {

    @Override
    public final void onResult(NetRequest request) {
        switch (request.resultCode) {
            case -1:
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
                return;
            default:
                switch (request.messageType) {
                    // Any other message type falls through with no effect and leaves the overlay
                    // as it is.
                    case 975:
                    	GameActivity.activeInstance.hideOverlay();
                        new ReinforceTabView(GameActivity.activeInstance).show();
                        break;
                }
        }
    }

}
