/*
 * Handles the Exit button of ErrorDialog: it dismisses the dialog first and then asks the active
 * GameActivity to exit the game.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ExitClickListener implements View.OnClickListener {

    private final ErrorDialog dialog;

    ExitClickListener(final ErrorDialog owner) {
        super();
        dialog = owner;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        GameActivity.activeInstance.exitGame();
    }

}
