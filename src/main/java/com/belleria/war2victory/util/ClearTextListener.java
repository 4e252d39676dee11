/*
 * Cancel-button handler for the input dialog: it clears the typed text and dismisses the dialog,
 * and no callback is ever invoked.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class ClearTextListener implements View.OnClickListener 
{
	private final EditText editText;
	private final Dialog dialog;
	
	@Override
	public final void onClick(final View view) 
	{
		editText.setText("");
		dialog.dismiss();
	}
	
	ClearTextListener(final EditText editTextField, final Dialog alertDialog) 
	{
		editText = editTextField;
		dialog = alertDialog;
	}
}
