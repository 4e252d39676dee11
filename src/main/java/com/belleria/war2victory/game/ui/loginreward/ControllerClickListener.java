/*
 * Forwards a tap on the login-reward icon to the manager's refresh, which loads data if none is
 * held, creates a new LoginRewardView and calls restore on it.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.view.View;

final class ControllerClickListener implements View.OnClickListener {

	final LoginRewardController controller;
	
	ControllerClickListener(LoginRewardController c) {
		this.controller = c;
	}

	@Override
	public void onClick(View v) {
		controller.manager.refresh();
	}
}
