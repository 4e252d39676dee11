/*
 * Handles InputDialog's close button: only dismisses it, which does not run InputDialog.cancel and
 * so opens no ConfirmDialog.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

final class InputDismissListener implements View.OnClickListener {
    final InputDialog inputDialog;
    
    InputDismissListener(final InputDialog dialog) {
    	inputDialog = dialog;
    }
    
	@Override
	public final void onClick(final View view) {
		inputDialog.dismiss();
	}
}
