/*
 * Empties the given EditText and then dismisses the given dialog, the same two steps as
 * ClearInputDismissListener. The clicked view plays no part in either step.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * 清除输入并关闭对话框监听
 */
final class ClearInputOnlyListener implements View.OnClickListener {

	private final EditText inputField;
	private final Dialog dialog;
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ClearInputOnlyListener(final GameActivity actvity, final EditText editText, final Dialog aDialog) {
		this.activity = actvity;
		this.inputField = editText;
		this.dialog = aDialog;
	}

	@Override
	public final void onClick(final View v) {
		inputField.setText("");
		dialog.dismiss();
	}

}
