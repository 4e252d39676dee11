/*
 * Passes each message, unchanged, to the dispatcher given at construction; HandlerRegistry builds
 * one for id 9 with group 1.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardHandler9 implements MessageHandler {
	private MessageDispatcher dispatcher;

	public ForwardHandler9(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void handle(Message2 message) {
		this.dispatcher.dispatch(message);
	}
}
