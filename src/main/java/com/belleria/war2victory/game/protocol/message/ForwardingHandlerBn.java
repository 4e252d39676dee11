package com.belleria.war2victory.game.protocol.message;

/**
 * One dispatch per handled message, with no changes to the message.
 */
public final class ForwardingHandlerBn implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBn(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
