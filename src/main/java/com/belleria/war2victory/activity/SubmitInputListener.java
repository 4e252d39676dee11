/*
 * Same flow as SendInputListener: non-empty text goes to activity.pageListener when that is set.
 * The field is cleared and the dialog dismissed on every click.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 提交输入框监听
 */
final class SubmitInputListener implements View.OnClickListener {

	private final EditText inputField;
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	SubmitInputListener(final GameActivity actvity, final EditText editText, final Dialog aDialog) {
		this.activity = actvity;
		this.inputField = editText;
		this.dialog = aDialog;
	}

	@Override
	public final void onClick(final View v) {
		// The text is copied into a String first, so clearing the field afterwards does not change
		// what the listener received.
		final String text = inputField.getText().toString();
		if (activity.pageListener != null && !text.equals("")) {
			activity.pageListener.onResult(text);
		}
		inputField.setText("");
		dialog.dismiss();
	}
	
}
