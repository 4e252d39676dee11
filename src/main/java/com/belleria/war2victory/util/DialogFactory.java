/*
 * Builds themed dialogs from inflated layouts and wires their buttons to this package's listener
 * classes. The input dialog pairs ClearTextListener on cancel with SubmitTextListener on submit
 * and is returned unshown, so the caller decides when to show it. The two message dialogs show
 * themselves and return nothing. The Dialog subclass chosen decides whether the back key can close
 * a dialog.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.StringCallback;

public final class DialogFactory 
{
	//创建输入对话框【取消——提交】
	public static Dialog showInputDialog(final Context context, final String text, final StringCallback callback) 
	{
		// PersistentDialog ignores the back key, so only the two buttons close the input dialog.
		final Dialog dialogView = new PersistentDialog(context, ThemeIds.crashDialogTheme);
		final View inputLayout = View.inflate(context, LayoutIds2.inputDialog, null);
		final Button submitButton = (Button) inputLayout.findViewById(ViewIds.okButton);
		final Button cancelButton = (Button) inputLayout.findViewById(ViewIds.cancelButton);
		final TextView textView = (TextView) inputLayout.findViewById(ViewIds.inputMessage);
		textView.setText(text);
		final EditText editView = (EditText) inputLayout.findViewById(ViewIds.inputEdit);
		editView.clearFocus();
		cancelButton.setOnClickListener(new ClearTextListener(editView, dialogView));
		submitButton.setOnClickListener(new SubmitTextListener(editView, callback, dialogView));
		dialogView.setContentView(inputLayout);
		return dialogView;
	}
	
	//显示确定对话框【确定】
	public static final void showSingleButtonDialog(final Context context, final String text, View.OnClickListener listener)
	{
		// A plain Dialog, so the back key can still dismiss this one without pressing ok.
		final Dialog dialogView = new Dialog(context, ThemeIds.crashDialogTheme);
		final View inputLayout = View.inflate(context, LayoutIds2.messageDialog, null);
		final TextView textView = (TextView) inputLayout.findViewById(ViewIds.messageText);
		textView.setText(text);
		final Button okButton = (Button) inputLayout.findViewById(ViewIds.okButton);
		okButton.setOnClickListener(new ConfirmButtonListener(listener, dialogView));
		//取消不用显示
		final Button cancelButton = (Button) inputLayout.findViewById(ViewIds.cancelButton);
		// GONE hides the cancel button and frees its layout space, leaving ok alone.
		cancelButton.setVisibility(View.GONE);
		//提交对话框，不能取消
		dialogView.setContentView(inputLayout);
		dialogView.setCanceledOnTouchOutside(false);
		dialogView.show();
	}
	
	//显示确定对话框【确定——取消】
	public static final void showTwoButtonDialog(final Context context, final String text, View.OnClickListener listener1, View.OnClickListener listener2, String okName, String cancelName)
	{
		// ModalDialog ignores the back key, so the user has to press one of the two buttons.
		final Dialog dialogView = new ModalDialog(context, ThemeIds.crashDialogTheme);
		final View inputLayout = View.inflate(context, LayoutIds2.messageDialog, null);
		final TextView textView = (TextView) inputLayout.findViewById(ViewIds.messageText);
		textView.setText(text);
		
		final Button okButton = (Button) inputLayout.findViewById(ViewIds.okButton);
		okButton.setOnClickListener(new ConfirmButtonListener(listener1, dialogView));
		Button cancelButton = (Button) inputLayout.findViewById(ViewIds.cancelButton);
		cancelButton.setOnClickListener(new ConfirmButtonListener(listener2, dialogView));
	
		// A label replaces the layout's default only when it is non-blank after trimming. Null or
		// "  " keeps the default, and " Yes " is set untrimmed as " Yes ".
		if (okName != null && !TextUtils.isEmpty(okName.trim())) 
		{
			okButton.setText(okName);
		}
		if (cancelName != null && !TextUtils.isEmpty(cancelName.trim())) 
		{
			cancelButton.setText(cancelName);
		}
		
		//提交对话框，不能取消
		dialogView.setContentView(inputLayout);
		dialogView.setCanceledOnTouchOutside(false);
		dialogView.show();
	}
}
