/*
 * Click handler that stops the activity's menuFactory, dismisses its dialog and then exits the
 * game. Stopping comes first, so the controller halts before the game shuts down.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 停止、关闭对话框并退出游戏监听
 */
final class StopAndClosePanelListener implements View.OnClickListener {
  
	/**
	 * 对话框实例
	 */
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	StopAndClosePanelListener(final GameActivity actvity, final Dialog aDialog) {
		this.activity = actvity;
		this.dialog = aDialog;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.menuFactory.stop();
		dialog.dismiss();
		dialog.dismiss();
		activity.exitGame();
	}
}
