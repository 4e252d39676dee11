package com.belleria.war2victory.game.protocol.message;

/**
 * Each handle() call forwards the message once to the dispatcher.
 */
public final class ForwardingHandlerCi implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerCi(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
