/*
 * Passes every message on, unaltered, to the MessageDispatcher it was built with, and handles
 * nothing itself.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler25 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler25(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
