package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

final class MenuDismissListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;

	MenuDismissListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// Returns the player to the menu built by the activity's menuFactory.
		activity.menuFactory.showMenu();
	}
	
}
