/*
 * Button handler on the crash dialog that only dismisses it. The dismiss listener set in
 * CrashActivity then finishes the activity, so this click leads to process exit.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭对话框监听
 */
final class CrashDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	/**
	 * 类实例
	 */
	final CrashActivity crashActivity;

	CrashDismissListener(final CrashActivity activity, final Dialog aDialog) {
		this.crashActivity = activity;
		this.dialog = aDialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}
}
