/*
 * Passes each message it receives directly to the MessageDispatcher supplied to its constructor,
 * without changing it.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler60 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler60(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
