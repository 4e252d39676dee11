/*
 * Forwards every message, as it is, to the MessageDispatcher set once in its constructor and never
 * reassigned after.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler43 implements MessageHandler {
   private final MessageDispatcher dispatcher;

   public ForwardingHandler43(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
