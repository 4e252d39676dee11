/*
 * Relays every message it handles straight to the MessageDispatcher given at construction,
 * changing nothing on the way.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler103 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler103(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
