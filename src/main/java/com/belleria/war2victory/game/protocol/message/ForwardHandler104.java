/*
 * Passes each message, unchanged, to the dispatcher given at construction; HandlerRegistry builds
 * one for id 104 with group 3.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardHandler104 implements MessageHandler {
	private MessageDispatcher dispatcher;

	public ForwardHandler104(MessageDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public final void handle(Message2 message) {
		this.dispatcher.dispatch(message);
	}
}
