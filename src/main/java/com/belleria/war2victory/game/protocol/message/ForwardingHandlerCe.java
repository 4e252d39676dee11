package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards messages to the dispatcher given in the constructor.
 */
public final class ForwardingHandlerCe implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerCe(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
