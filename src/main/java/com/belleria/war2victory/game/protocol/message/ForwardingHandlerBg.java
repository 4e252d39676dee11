package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards messages unchanged to the dispatcher set in the constructor.
 */
public final class ForwardingHandlerBg implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBg(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
