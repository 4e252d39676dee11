/*
 * Holds a ReinforcePacket built by CodeClickListener and hands it to whatever MessageHandler is
 * passed in, so the row picked in the list reaches that handler.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;

final class CodeCallback implements HandlerSetter {
	private final ReinforcePacket request;

	CodeCallback(ReinforcePacket request) {
		this.request = request;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(request);
	}
}
