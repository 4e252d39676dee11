/*
 * Click handler for the skip-binding button: it logs an event, closes the current dialog, and
 * shows a confirmation dialog in its place.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class BindingSkipListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;

	BindingSkipListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		FlurryAgent.logEvent("BindingAccount_skipButton");
		dialog.dismiss();
		// The confirmation is shown through PanelManager on the static activeInstance, and its
		// text comes from the binding_skip_confirm string id.
		PanelManager.show(GameActivity.activeInstance, new BindingSkipDialog(this, GameActivity.activeInstance, StringIds2.binding_skip_confirm));
	}
	
}
