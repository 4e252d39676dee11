/*
 * Hands every message on, untouched, to the MessageDispatcher passed in when it was built, adding
 * no further handling.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler35 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler35(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
