/*
 * Relays each received message to one MessageDispatcher; any exception dispatch() throws
 * propagates straight back to the caller of handle().
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards each message unchanged to the constructor's dispatcher.
 */
public final class ForwardingHandler80 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler80(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
