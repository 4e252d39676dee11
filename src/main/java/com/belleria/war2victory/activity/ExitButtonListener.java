/*
 * On click, dismisses the dialog it was built with and then calls the activity's exitGame, so the
 * dialog closes before the exit begins.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class ExitButtonListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;
	
	ExitButtonListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.exitGame();
	}
	
}
