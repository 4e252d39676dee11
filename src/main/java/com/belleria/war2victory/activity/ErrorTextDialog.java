/*
 * Text dialog whose confirm first asks the activity to show dialog id 14 and then runs the base
 * confirm handling.
 */
package com.belleria.war2victory.activity;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class ErrorTextDialog extends TextDialog {
	
	final GameActivity activity;

	ErrorTextDialog(GameActivity activity, Context context, int resId) {
		super(context, resId);
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.showDialog(14);
		super.onConfirm();
	}
	
}
