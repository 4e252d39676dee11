/*
 * Hides the activity's overlay, closes the dialog, and exits the game, in that order.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class OverlayExitListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;
	
	OverlayExitListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		activity.hideOverlay();
		dialog.dismiss();
		activity.exitGame();
	}
	
}
