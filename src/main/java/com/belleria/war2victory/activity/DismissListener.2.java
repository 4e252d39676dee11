package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;
	private final boolean dismissAndRun;

	DismissListener(GameActivity activity, Dialog dialog, boolean dismissAndRun) {
		this.activity = activity;
		this.dialog = dialog;
		this.dismissAndRun = dismissAndRun;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// With dismissAndRun false this only closes the dialog; true also exits the game.
		if (dismissAndRun) {
			activity.exitGame();
		}
	}
	
}
