/*
 * On click, it logs the enter_legion_capital Flurry event and sends a request through a new
 * ResourceFetcher created for each click.
 */
package com.belleria.war2victory.activity;

import android.view.View;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.legion.ResourceFetcher;

/**
 * 进入联盟领地监听
 */
final class EnterLegionCaptureListener implements View.OnClickListener {
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	EnterLegionCaptureListener(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void onClick(final View v) {
		FlurryAgent.logEvent("enter_legion_capital");
		new ResourceFetcher().request();
	}
}
