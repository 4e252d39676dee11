/*
 * Passes each message, unchanged, to the dispatcher given at construction; HandlerRegistry builds
 * one for id 34 with group 1.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardHandler34 implements MessageHandler {
	private MessageDispatcher dispatcher;

	public ForwardHandler34(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void handle(Message2 message) {
		this.dispatcher.dispatch(message);
	}
}
