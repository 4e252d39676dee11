package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through: the dispatcher receives the same message object.
 */
public final class ForwardingHandlerBw implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBw(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
