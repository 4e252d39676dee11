package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through handler: each message reaches the dispatcher unchanged.
 */
public final class ForwardingHandlerCg implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerCg(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
