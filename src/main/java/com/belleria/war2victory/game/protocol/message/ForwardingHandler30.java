/*
 * Relays every handled message, unchanged, to the MessageDispatcher supplied to its constructor,
 * with no handling of its own.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler30 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler30(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
