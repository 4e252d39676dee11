/*
 * Stops any voice playback when the message input box is touched. Returning false lets the
 * EditText still handle the touch as usual.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.MotionEvent;
import android.view.View;

final class ChatInputTouchListener implements View.OnTouchListener {

	final ChatPanel panel;

	ChatInputTouchListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		panel.voicePlayer.stop();
		return false;
	}
}
