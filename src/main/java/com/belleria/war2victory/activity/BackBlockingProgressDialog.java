/*
 * Same back-key behaviour as BackBlockingDialog: the empty onBackPressed override keeps this
 * dialog from closing on back.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.content.Context;

final class BackBlockingProgressDialog extends Dialog {
	
	final GameActivity activity;

	BackBlockingProgressDialog(GameActivity activity, Context context, int resId) {
		super(context, resId);
		this.activity = activity;
	}

	@Override
	public void onBackPressed() {
	}
	
}
