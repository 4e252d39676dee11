package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards each handled message straight to the stored dispatcher.
 */
public final class ForwardingHandlerCo implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerCo(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
