package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through handler: every handled message goes straight to the dispatcher.
 */
public final class ForwardingHandlerAg implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAg(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
