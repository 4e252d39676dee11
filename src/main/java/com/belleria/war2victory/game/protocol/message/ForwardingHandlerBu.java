package com.belleria.war2victory.game.protocol.message;

/**
 * Each handled message is passed straight to the dispatcher.
 */
public final class ForwardingHandlerBu implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBu(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
