/*
 * Shows a crash dialog with a fixed theme and layout. Its button, dismiss and cancel events are
 * wired so that any way of closing it finishes this activity and kills the process.
 */
package com.belleria.war2victory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;

/**
 * 崩溃对话框
 */
public class CrashActivity extends Activity {

	@Override
	public void finish() {
		super.finish();
		// Closing the crash screen therefore also ends the whole process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Dialog aDialog = new Dialog(this, ThemeIds.crashDialogTheme);
		final View aView = View.inflate(this, LayoutIds2.bA, null);

		// The cast assumes the view with ViewIds.iF in that layout is a Button.
		final Button aButton = (Button) aView.findViewById(ViewIds.iF);
		aButton.setOnClickListener(new CrashDismissListener(this, aDialog));

		// 设置对话框主视图
		aDialog.setContentView(aView);
		// 设置对话框关闭事件
		aDialog.setOnDismissListener(new CrashDismissFinishListener(this));
		// 设置对话框取消事件
		aDialog.setOnCancelListener(new CrashCancelListener(this));
		
		// 显示对话框
		aDialog.show();
	}
}
