/*
 * Plays the click sound, then dispatches on the face button ids. The first id does nothing more,
 * and the second makes the panel's messageSender the page listener and opens dialog 2. The third
 * and fourth switch the input mode to 1 and 0.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ChatToolbarClickListener implements View.OnClickListener {

	final ChatPanel panel;

	ChatToolbarClickListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		this.panel.playClickSound();
		view.getId();
		if (view.getId() != ChatPanel.faceButtonIds[0]) {
			if (view.getId() == ChatPanel.faceButtonIds[1]) {
				GameActivity.activeInstance.setPageListener(this.panel.messageSender);
				GameActivity.activeInstance.showDialog(2);
			} else if (view.getId() == ChatPanel.faceButtonIds[2]) {
				this.panel.setInputMode((byte) 1);
			} else if (view.getId() == ChatPanel.faceButtonIds[3]) {
				this.panel.setInputMode((byte) 0);
			}

		}
	}
}
