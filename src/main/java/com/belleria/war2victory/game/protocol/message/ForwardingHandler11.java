/*
 * Sends every handled message unchanged to the MessageDispatcher passed into its constructor,
 * adding no handling of its own.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler11 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler11(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
