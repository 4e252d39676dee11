/*
 * Passes each message, unchanged, to the dispatcher given at construction; HandlerRegistry builds
 * one for id 27 with group 3.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardHandler27 implements MessageHandler {
	private MessageDispatcher dispatcher;

	public ForwardHandler27(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void handle(Message2 message) {
		this.dispatcher.dispatch(message);
	}
}
