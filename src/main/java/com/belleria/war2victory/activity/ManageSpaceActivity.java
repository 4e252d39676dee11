/*
 * Asks whether to clear stored data. The positive button has StorageManager clear asynchronously
 * behind a progress dialog, and the negative one just finishes. When clearing reports back through
 * onCleared, the dialog is dismissed, the activity finishes and the process is killed.
 */
package com.belleria.war2victory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.CacheClearCallback;

/**
 * 管理空间活动
 */
public class ManageSpaceActivity extends Activity implements CacheClearCallback {
	/**
	 * Set by ConfirmDownloadListener when clearing starts; while it is true, onBackPressed does
	 * nothing.
	 */
	boolean isBusy = false;
	ProgressDialog progressDialog;
	
	/*
	 * (non-Javadoc)
	 * @see com.belleria.war2victory.util.CacheClearCallback#onCleared()
	 */
	@Override
	public final void onCleared() {
		// progressDialog is null when the dialog was never built, and this check keeps onCleared
		// from failing in that case.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		if (!isBusy) {
			finish();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
		// 设置对话框标题
		aBuilder.setTitle(StringIds2.qt);
		// 设置对话框消息
		aBuilder.setMessage(StringIds2.qs);
		// 添加对话框按钮
		aBuilder.setPositiveButton(StringIds2.fn, new ConfirmDownloadListener(this));
		aBuilder.setNegativeButton(StringIds2.hN, new CancelDownloadListener(this));

		// 创建并显示Dialog
		aBuilder.create().show();
	}
}
