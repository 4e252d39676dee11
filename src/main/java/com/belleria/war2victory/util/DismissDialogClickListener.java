/*
 * Click listener that dismisses its dialog; ShowNoticeTask attaches it to the notice's confirm
 * button.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissDialogClickListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
