/*
 * Negative-button handler for the ManageSpaceActivity prompt. It only finishes the activity, so
 * nothing is cleared and the process keeps running.
 */
package com.belleria.war2victory.activity;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
	
	/**
	 * 类实例
	 */
	final ManageSpaceActivity activity;
	
	CancelDownloadListener(final ManageSpaceActivity activty) {
		this.activity = activty;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		activity.finish();
	}
}
