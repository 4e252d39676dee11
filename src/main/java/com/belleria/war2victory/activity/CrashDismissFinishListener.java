/*
 * Dismiss listener for the crash dialog. Any dismissal, including the one from the dialog's
 * button, calls CrashActivity.finish, which ends the process.
 */
package com.belleria.war2victory.activity;

import android.content.DialogInterface;

/**
 * 崩溃结束监听
 */
final class CrashDismissFinishListener implements DialogInterface.OnDismissListener {
  
	/**
	 * Activity
	 */
	final CrashActivity activity;
	
	CrashDismissFinishListener(final CrashActivity activty) {
		this.activity = activty;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		activity.finish();
	}
}
