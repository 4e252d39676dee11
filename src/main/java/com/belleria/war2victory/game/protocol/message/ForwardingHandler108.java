/*
 * Hands each message it receives, unaltered, to the MessageDispatcher supplied when it was built,
 * and does nothing else.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler108 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler108(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
