/*
 * Handles the keyboard's editor action for the chat input: on send it passes non-empty text to the
 * panel with its current mode and pending item id, clears the field and disables the send button.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.KeyEvent;
import android.widget.TextView;

final class ChatEditorActionListener implements TextView.OnEditorActionListener {

	final ChatPanel panel;

	ChatEditorActionListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean handled = true;
		// 4 is the IME "send" action
		if (actionId == 4) {
			String text = this.panel.inputText.getText().toString();
			if (text.length() > 0) {
				this.panel.sendMessage(this.panel.mode, text,
						this.panel.pendingItemId);
				this.panel.inputText.setText("");
				this.panel.sendButton.setEnabled(false);
			} else {
				this.panel.sendButton.setEnabled(false);
			}
		} else {
			// Returning false for any other action leaves it to the view's default handling.
			handled = false;
		}

		return handled;
	}
}
