/*
 * Hands every handled message, unaltered, to the MessageDispatcher given at construction, and
 * performs no other work.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler59 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler59(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
