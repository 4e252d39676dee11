/*
 * Click handler that closes its dialog and then asks the activity to exit the game, in that order.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class DismissExitListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;

	DismissExitListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.exitGame();
	}
	
}
