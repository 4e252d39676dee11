/*
 * A dialog that stays open when back is pressed, because its onBackPressed override is empty and
 * never calls the base dismissal.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.content.Context;

final class BackBlockingDialog extends Dialog {
	
	final GameActivity activity;

	BackBlockingDialog(GameActivity activity, Context context, int resId) {
		super(context, resId);
		this.activity = activity;
	}

	@Override
	public void onBackPressed() {
	}
	
}
