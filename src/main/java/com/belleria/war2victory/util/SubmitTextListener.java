/*
 * Submit-button handler for the input dialog: it passes the typed text to the callback only when a
 * callback is set and the text is non-empty. The field is then always cleared and the dialog
 * dismissed.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.belleria.war2victory.activity.StringCallback;

final class SubmitTextListener implements View.OnClickListener 
{
	private final EditText editText;
	private final StringCallback submitCallback;
	private final Dialog dialog;
	
	@Override
	public final void onClick(final View view) 
	{
		final String text = editText.getText().toString();
		// Whitespace-only input counts as non-empty and is passed on unchanged.
		if (submitCallback != null && !text.equals("")) 
		{
			submitCallback.onResult(text);
		}
		editText.setText("");
		dialog.dismiss();
	}
	
	SubmitTextListener(final EditText editTextField, final StringCallback callback, final Dialog alertDialog) 
	{
		editText = editTextField;
		submitCallback = callback;
		dialog = alertDialog;
	}
}
