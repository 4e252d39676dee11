/*
 * Handles a tap on the chat back button: it asks the active game activity to refresh its search
 * panel, then slides the chat popup down.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ChatHelpClickListener implements View.OnClickListener {

	final ChatPanel panel;

	ChatHelpClickListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		GameActivity panelInstance = GameActivity.activeInstance;
		panelInstance.refreshSearchPanel();
		ChatPopup.getInstance().slideDown();
	}
}
