/*
 * Opens the shared chat popup when the ticker's container is tapped; the held ChatTickerView plays
 * no part in the click.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

final class ChatPanelClickListener implements View.OnClickListener {

	final ChatTickerView panel;

	ChatPanelClickListener(ChatTickerView panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		ChatPopup.getInstance().show();
	}
}
