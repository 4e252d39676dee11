package com.belleria.war2victory.game.ui.troop2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

/**
 * RefreshCallback class.
 * Refreshes the panel when the status response is received
 */
final class RefreshCallback implements ResultListener {

    /** The reference to the page to sync state */
    final TroopPanel panel;

    /**
     * RefreshCallback class constructor
     * 
     * @param panel the page
     */
    RefreshCallback(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onResult(final NetRequest request) {
        switch (request.messageType) {
            case 3202:
                // Only type 3202 is handled; the overlay shown by requestOperation is hidden
                // either way.
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    // On success the whole page, including the option list, is reloaded from the
                    // new responses.
                    panel.refresh();
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
        }
    }

}
