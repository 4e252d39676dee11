package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;

/**
 * A button of DialogFactory's message dialogs: closes the dialog, then hands the click to the
 * caller's listener.
 */
final class ConfirmButtonListener implements View.OnClickListener {
	private final View.OnClickListener listener;
	private final Dialog dialog;

	ConfirmButtonListener(View.OnClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		listener.onClick(view);
	}
}
