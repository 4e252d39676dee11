/*
 * Sends each message it receives straight to the MessageDispatcher given at construction, leaving
 * the message as it is.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler28 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler28(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
