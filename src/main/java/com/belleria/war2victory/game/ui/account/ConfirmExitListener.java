/*
 * Handles ConfirmDialog's exit button: dismisses the dialog first, then asks the active
 * GameActivity to exit the game.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ConfirmExitListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;
    
    ConfirmExitListener(final ConfirmDialog dialog) {
    	confirmDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
		confirmDialog.dismiss();
        GameActivity.activeInstance.exitGame();
	}
}
