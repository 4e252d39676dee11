package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards every message to the dispatcher set at construction.
 */
public final class ForwardingHandlerBy implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBy(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
