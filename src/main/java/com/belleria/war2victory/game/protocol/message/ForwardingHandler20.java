/*
 * Hands each incoming message as it stands to the MessageDispatcher received in its constructor,
 * doing nothing more.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler20 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler20(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
