/*
 * Push-to-talk on the talk button. Any touch stops playback, pressing requests a recording, and
 * lifting, cancelling or leaving stops it. Returning false leaves the event to the button.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.MotionEvent;
import android.view.View;

final class ChatTouchListener implements View.OnTouchListener {

	final ChatPanel panel;

	ChatTouchListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		panel.voicePlayer.stop();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			panel.voiceRecorder.requestStart();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
			panel.voiceRecorder.stopRecording();
			break;
		default:
			break;
		}

		return false;
	}
}
