package com.belleria.war2victory.game.protocol.message;

/**
 * The final dispatcher receives every handled message unchanged.
 */
public final class ForwardingHandlerAy implements MessageHandler {
   private final MessageDispatcher dispatcher;

   public ForwardingHandlerAy(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
