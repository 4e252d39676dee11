package com.belleria.war2victory.game.protocol.message;

/**
 * Stateless forwarding apart from the dispatcher reference set once in the constructor.
 */
public final class ForwardingHandlerAj implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAj(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
