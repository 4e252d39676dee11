/*
 * Handles ConfirmDialog's retry button: asks the active GameActivity to show dialog 14, then
 * dismisses this confirmation, the same outcome as pressing back.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ConfirmShowListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;
    
    ConfirmShowListener(final ConfirmDialog dialog) {
    	confirmDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
		GameActivity.activeInstance.showDialog(14);
        confirmDialog.dismiss();
	}
}
