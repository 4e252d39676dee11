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
	
	DismissListener(final GameActivity actvity,  final Dialog aDialog) {
		this.activity = actvity;
		this.dialog = aDialog;
	}

	@Override
	public final void onClick(final View v) {
		// It closes the dialog only, and nothing on the activity changes.
		dialog.dismiss();
	}
}
