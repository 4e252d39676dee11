/*
 * Passes each message, unchanged, to the dispatcher given at construction; HandlerRegistry builds
 * separate instances for ids 6 and 8, both with group 1.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardHandler6 implements MessageHandler {
	private MessageDispatcher dispatcher;

	public ForwardHandler6(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void handle(Message2 message) {
		this.dispatcher.dispatch(message);
	}
}
