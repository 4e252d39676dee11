/*
 * Handles the send button: sends non-empty input with the panel's mode and pending item id and
 * clears the field. It then disables the button and stops voice playback whether or not anything
 * was sent.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

public final class ChatSendClickListener implements View.OnClickListener {

	final ChatPanel panel;

	protected ChatSendClickListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		String text = this.panel.inputText.getText().toString();
		if (text.length() > 0) {
			this.panel.sendMessage(this.panel.mode, text, this.panel.pendingItemId);
			this.panel.inputText.setText("");
		}

		this.panel.sendButton.setEnabled(false);
		this.panel.voicePlayer.stop();
	}
}
