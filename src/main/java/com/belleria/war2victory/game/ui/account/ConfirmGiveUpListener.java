/*
 * Handles ConfirmDialog's give-up button: calls menuFactory.giveUp on the active GameActivity,
 * then dismisses the dialog, so the give-up runs while the dialog still shows.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ConfirmGiveUpListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;
    
    ConfirmGiveUpListener(final ConfirmDialog dialog) {
    	confirmDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
		GameActivity.activeInstance.menuFactory.giveUp();
        confirmDialog.dismiss();
	}
}
