/*
 * On click, it logs the exit_legion_capital Flurry event and then returns the activity to its game
 * state through enterGameState.
 */
package com.belleria.war2victory.activity;

import android.view.View;

import com.flurry.android.FlurryAgent;

/**
 * 退出联盟领地
 */
final class ExitLegionCaptureListener implements View.OnClickListener {
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ExitLegionCaptureListener(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void onClick(final View v) {
		FlurryAgent.logEvent("exit_legion_capital");
		activity.enterGameState();
	}
}
