/*
 * Cancel listener for the crash dialog. It calls finish on CrashActivity, and that class's finish
 * override then kills the process.
 */
package com.belleria.war2victory.activity;

import android.content.DialogInterface;

/**
 * 对话框取消后结束app
 */
final class CrashCancelListener implements DialogInterface.OnCancelListener {
  
	/**
	 * 类实例
	 */
	final CrashActivity activity;
	
	CrashCancelListener(final CrashActivity actvity) {
		this.activity = actvity;
	}
	
	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.finish();
	}
}
