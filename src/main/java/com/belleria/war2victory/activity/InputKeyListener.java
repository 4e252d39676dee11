/*
 * Key handler for an input dialog. On the back key it clears the text field and closes the dialog.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class InputKeyListener implements View.OnKeyListener {
	
	final GameActivity activity;
	private final EditText input;
	private final Dialog dialog;
	
	InputKeyListener(GameActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			input.setText("");
			dialog.dismiss();
		}
		// Returning false leaves the event unconsumed, so other handlers still see it. The keyCode
		// alone is checked, so this runs for both the down and the up event.
		return false;
	}
	
}
