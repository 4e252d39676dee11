/*
 * Takes a string result, trims it into one NameMessage that is created on first use and reused
 * afterwards, then hands that message to the handler the registry returns for 107.
 */
package com.belleria.war2victory.game.ui.chat;

import com.belleria.war2victory.activity.StringCallback;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.NameMessage;

final class ChatMessageSender implements StringCallback, HandlerSetter {

	private NameMessage message;
	final ChatPanel panel;

	ChatMessageSender(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(this.message);
	}

	@Override
	public final void onResult(String text) {
		// Because the message is created lazily, every later result overwrites the name on the
		// same object.
		if (this.message == null) {
			this.message = new NameMessage();
		}

		this.message.name = text.trim();
		this.setHandler(HandlerRegistry.getInstance().getHandler(107));
	}
}
