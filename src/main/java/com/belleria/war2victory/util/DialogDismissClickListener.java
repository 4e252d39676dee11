/*
 * Click listener that dismisses the dialog it was built with, whichever view it is attached to.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DialogDismissClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
