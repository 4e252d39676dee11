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
		// Asks for the character list (10011); its reply opens the server list, dialog 8.
		activity.menuFactory.requestAnnouncement();
	}
	
}
