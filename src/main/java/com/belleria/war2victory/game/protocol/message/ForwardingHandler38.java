/*
 * Relays each message unchanged to the MessageDispatcher fixed at construction; the final field
 * cannot later be reassigned.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler38 implements MessageHandler {
   private final MessageDispatcher dispatcher;

   public ForwardingHandler38(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
