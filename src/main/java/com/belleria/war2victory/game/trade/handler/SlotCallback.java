/*
 * Holds the MailMessage built by SlotClickListener and hands it to whatever MessageHandler is
 * passed in, so the tapped troop row reaches that handler.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;

final class SlotCallback implements HandlerSetter {
	private final MailMessage request;

	SlotCallback(MailMessage request) {
		this.request = request;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(request);
	}
}
