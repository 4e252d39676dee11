/*
 * Handles MessageDialog's OK button: dismisses the dialog first, then passes the same clicked view
 * to the caller's listener, which must not be null.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

final class MessageDialogClickListener implements View.OnClickListener {
    final MessageDialog messageDialog;
    private final View.OnClickListener listener;
    
    MessageDialogClickListener(final MessageDialog dialog, final View.OnClickListener ls) {
    	messageDialog = dialog;
    	listener = ls;
    }
    
	@Override
	public final void onClick(final View view) {
		messageDialog.dismiss();
        listener.onClick(view);
	}
}
