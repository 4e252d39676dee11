/*
 * Turns a tap on a chat message into a private target. The message's sender becomes the panel's
 * target, with -1 as the id, and the mode switches to 2.
 */
package com.belleria.war2victory.game.ui.chat;

import com.belleria.war2victory.game.feature.message.ItemSelectListener;
import com.belleria.war2victory.game.feature.message.MessageItem;

final class ChatMessageListener implements ItemSelectListener {

	final ChatPanel panel;

	ChatMessageListener(ChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onItemSelected(MessageItem item) {
		// System messages are ignored, so only player messages can become a target.
		if (!item.isSystem) {
			panel.setTarget(item.sender, -1L);
		}
	}
}
