package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through: each handled message reaches the dispatcher unchanged.
 */
public final class ForwardingHandlerBc implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBc(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
