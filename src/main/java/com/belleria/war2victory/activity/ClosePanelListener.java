/*
 * Click handler that calls exitGame on the stored GameActivity for any clicked view, without
 * closing a dialog itself.
 */
package com.belleria.war2victory.activity;

import android.view.View;

/**
 * 退出游戏监听
 */
final class ClosePanelListener implements View.OnClickListener {
  
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ClosePanelListener(final GameActivity actvity) {
		this.activity = actvity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.exitGame();
	}
}
