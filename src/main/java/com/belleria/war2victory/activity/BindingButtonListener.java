/*
 * Click handler for the bind-account button: it logs an analytics event, closes its dialog, and
 * then starts a user-info fetch.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.belleria.sdk.account.AccountManager;
import com.belleria.war2victory.game.ui.account.LoginBindingPage;

final class BindingButtonListener implements View.OnClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;

	BindingButtonListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		FlurryAgent.logEvent("BindingAccount_bindingButton");
		dialog.dismiss();
		// The page is built on the static activeInstance, not on the activity field, and is passed
		// as both callback arguments of fetchUserInfo.
		LoginBindingPage callback = new LoginBindingPage(GameActivity.activeInstance);
		AccountManager.fetchUserInfo(callback, callback);
	}
	
}
