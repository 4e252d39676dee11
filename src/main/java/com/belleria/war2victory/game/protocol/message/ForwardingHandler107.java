/*
 * Forwards each incoming message, as it is, to the MessageDispatcher handed to its constructor,
 * doing no other work.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler107 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler107(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
