/*
 * Handles InputDialog's submit button: reads the trimmed name and password into the dialog, copies
 * values onto GameActivity, clears the password field, then submits and dismisses.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class InputSubmitListener implements View.OnClickListener {
    final InputDialog inputDialog;
    
    InputSubmitListener(final InputDialog dialog) {
    	inputDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
		inputDialog.name = inputDialog.nameInput.getText().toString().trim();
        inputDialog.password = inputDialog.passwordInput.getText().toString().trim();
        
        GameActivity.activeInstance.accountName = inputDialog.password;
        // Cleared before submit, so the next show starts with an empty password box.
        inputDialog.passwordInput.setText("");
        
        // Set before submit, so hasCachedAccount is in place by the time listener.onPair runs.
        GameActivity.activeInstance.hasCachedAccount = inputDialog.rememberCheck.isChecked();
        // The dialog is dismissed only after submit and its onPair call return.
        inputDialog.submit(inputDialog.name, inputDialog.password);
        inputDialog.dismiss();
	}
}
