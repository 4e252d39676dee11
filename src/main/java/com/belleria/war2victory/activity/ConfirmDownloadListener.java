/*
 * Positive-button handler for ManageSpaceActivity. It marks the activity busy, shows a
 * non-cancelable progress dialog and asks StorageManager to clear asynchronously, passing the
 * activity as the CacheClearCallback.
 */
package com.belleria.war2victory.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.StorageManager;

final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	
	/**
	 * 类实例
	 */
	final ManageSpaceActivity activity;
	
	ConfirmDownloadListener(final ManageSpaceActivity activty) {
		this.activity = activty;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Setting isBusy first makes onBackPressed ignore Back while the clear runs.
		activity.isBusy = true;
		// The progress dialog is built once on the first click and reused after that.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setProgress(0);
			activity.progressDialog
					.setMessage(activity.getString(StringIds2.qr));
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCancelable(false);
		}
		activity.progressDialog.show();
		StorageManager.getInstance(activity).clearAsync(activity);
	}
}
