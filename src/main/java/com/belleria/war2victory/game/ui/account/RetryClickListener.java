/*
 * Handles the Retry button of ErrorDialog: it dismisses the dialog, then resends request 10011
 * through sendRequest with the dialog as listener.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final ErrorDialog dialog;

    RetryClickListener(final ErrorDialog owner) {
        super();
        dialog = owner;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        dialog.sendRequest();
    }

}
