/*
 * Passes each message it gets, unchanged and at once, to the MessageDispatcher it was constructed
 * with.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler101 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler101(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
