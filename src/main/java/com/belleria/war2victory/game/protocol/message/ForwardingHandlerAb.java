package com.belleria.war2victory.game.protocol.message;

/**
 * Passes every message on unchanged to the dispatcher set at construction.
 */
public final class ForwardingHandlerAb implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAb(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
