/*
 * Click handler that dismisses its dialog first and then calls exitGame on the activity, so the
 * dialog is closed before the game shuts down.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框并退出游戏监听
 */
final class ClosePanelDismissListener implements View.OnClickListener {
  
	/**
	 * 对话框实例
	 */
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ClosePanelDismissListener(final GameActivity actvity, 
			final Dialog aDialog) {
		this.activity = actvity;
		this.dialog = aDialog;
	}
	
	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		activity.exitGame();
	}
}
