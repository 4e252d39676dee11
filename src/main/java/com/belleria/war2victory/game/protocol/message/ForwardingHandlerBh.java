package com.belleria.war2victory.game.protocol.message;

/**
 * Stateless besides the dispatcher; each message goes straight through.
 */
public final class ForwardingHandlerBh implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerBh(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
