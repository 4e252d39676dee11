/*
 * Plays the click sound and maps the clicked id against the first three tool button ids to tabs 0,
 * 1 and 2; the third tab clears the chat log before it is selected, and any other id only plays
 * the sound.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

final class ChatTabClickListener implements View.OnClickListener {

	final ChatPanel panel;

	ChatTabClickListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		this.panel.playClickSound();
		view.getId();
		if (view.getId() == ChatPanel.toolButtonIds[0]) {
			this.panel.selectTab((byte) 0);
		} else if (view.getId() == ChatPanel.toolButtonIds[1]) {
			this.panel.selectTab((byte) 1);
		} else if (view.getId() == ChatPanel.toolButtonIds[2]) {
			this.panel.clearChatLog();
			this.panel.selectTab((byte) 2);
		}

	}
}
