/*
 * Click handler that dismisses its dialog and, when built with dismissAndRun true, then exits the
 * game.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框消失监听
 */
final class DismissListener implements View.OnClickListener {
  
	/**
	 * 对话框实例
	 */
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;

	private final boolean dismissAndRun;
	
	DismissListener(final GameActivity actvity,  final Dialog aDialog) {
		// The two-argument form passes false, so that listener only dismisses.
		this(actvity, aDialog, false);
	}

	DismissListener(GameActivity activity, Dialog dialog, boolean dismissAndRun) {
		this.activity = activity;
		this.dialog = dialog;
		this.dismissAndRun = dismissAndRun;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
		if (dismissAndRun) {
			activity.exitGame();
		}
	}
}
