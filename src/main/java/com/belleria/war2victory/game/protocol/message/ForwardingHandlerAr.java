package com.belleria.war2victory.game.protocol.message;

/**
 * Passes each message through to the dispatcher; it adds no filtering or copying.
 */
public final class ForwardingHandlerAr implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAr(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
