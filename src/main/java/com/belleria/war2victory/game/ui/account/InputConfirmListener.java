/*
 * Handles InputDialog's forgot-password button: calls AccountManager.retrievePassword and leaves
 * the dialog open.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.sdk.account.AccountManager;

final class InputConfirmListener implements View.OnClickListener {
    final InputDialog inputDialog;
    
    InputConfirmListener(final InputDialog dialog) {
    	inputDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
        AccountManager.retrievePassword();
	}
}
