/*
 * Handles the 721 reply sent by TroopPanel.requestDialog: it hides the overlay, then on resultCode
 * 1 opens a TabDialog built from the panel's context and the panel itself, or else shows the
 * reply's error message. Replies of other types do nothing.
 */
package com.belleria.war2victory.game.ui.troop2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.m.TabDialog;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

/**
 * DialogCallback class. Opens the dialog when the response succeeded
 */
final class DialogCallback implements ResultListener {

    /** The reference to the panel */
    final TroopPanel panel;

    /**
     * DialogCallback class constructor
     * 
     * @param panel the panel
     */
    DialogCallback(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onResult(final NetRequest request) {
        switch (request.messageType) {
            case 721:
                // The overlay is hidden before either outcome, so it goes away on success and on
                // failure.
                GameActivity.activeInstance.hideOverlay();

                if (request.resultCode == 1) {
                    new TabDialog(panel.getContext(), panel).restore();
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            default:
                break;
        }
    }

}
