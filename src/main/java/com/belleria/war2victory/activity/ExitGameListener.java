/*
 * Dismisses its dialog and then exits the game through the activity. The behaviour matches the
 * other exit listeners in this package.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class ExitGameListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;

	ExitGameListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.exitGame();
	}
	
}
