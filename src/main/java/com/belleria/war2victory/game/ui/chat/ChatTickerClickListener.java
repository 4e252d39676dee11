/*
 * Opens the shared chat popup when the ticker button is tapped, the same action as tapping the
 * ticker container.
 */
package com.belleria.war2victory.game.ui.chat;

import android.view.View;

final class ChatTickerClickListener implements View.OnClickListener {

	final ChatTickerView panel;

	ChatTickerClickListener(ChatTickerView panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		ChatPopup.getInstance().show();
	}
}
