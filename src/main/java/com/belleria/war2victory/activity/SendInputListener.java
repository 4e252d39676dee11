/*
 * Submit handler for an input dialog. It passes non-empty text to the activity's pageListener when
 * one is set, and on every click it clears the field and dismisses the dialog.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 发送输入框监听
 */
final class SendInputListener implements View.OnClickListener {

	private final EditText inputField;
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	SendInputListener(final GameActivity actvity, final EditText editText, final Dialog aDialog) {
		this.activity = actvity;
		this.inputField = editText;
		this.dialog = aDialog;
	}

	@Override
	public final void onClick(final View v) {
		final String text = inputField.getText().toString();
		// A string of spaces is not empty and is delivered. Empty text or a null listener skips
		// delivery, but the dialog still closes.
		if (activity.pageListener != null && !text.equals("")) {
			activity.pageListener.onResult(text);
		}

		inputField.setText("");
		dialog.dismiss();
	}
}
