/*
 * Click handler that stops the activity's menuFactory and then dismisses its dialog. It matches
 * StopAndClosePanelListener without the final exitGame call.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 停止并关闭对话框监听
 */
final class StopAndDismissListener implements View.OnClickListener {
	
	/**
	 * 对话框实例
	 */
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	StopAndDismissListener(final GameActivity actvity,  final Dialog aDialog) {
		this.activity = actvity;
		this.dialog = aDialog;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.menuFactory.stop();
		dialog.dismiss();
	}
}
