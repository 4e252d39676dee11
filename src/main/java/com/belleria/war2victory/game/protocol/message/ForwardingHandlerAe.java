package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards each message to the constructor's dispatcher, which is never reassigned afterward.
 */
public final class ForwardingHandlerAe implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAe(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
