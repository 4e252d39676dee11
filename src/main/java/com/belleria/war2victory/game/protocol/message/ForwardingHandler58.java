/*
 * Sends each incoming message straight on to the MessageDispatcher it was constructed with,
 * leaving it unchanged.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler58 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler58(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
