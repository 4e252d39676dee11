/*
 * Keeps input state in step with edits. Any change drops the prefill flag and pendingItemId and
 * restores the normal colour. The send button stays enabled only while the text is non-empty.
 */
package com.belleria.war2victory.game.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

import com.belleria.war2victory.ColorIds;

final class ChatTextWatcher implements TextWatcher {
	final ChatPanel panel;

	ChatTextWatcher(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// This also runs for ChatPanel's own setText calls, so those callers must set colour and
		// flags afterwards.
		panel.pendingItemId = -1;
		panel.prefilled = false;
		panel.inputText.setTextColor(panel.context.getResources().getColor(
				ColorIds.normalText));
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		panel.sendButton.setEnabled(s.length() > 0);
	}
}
