package com.belleria.war2victory.game.protocol.message;

/**
 * Each handle() call forwards the same message object to the dispatcher.
 */
public final class ForwardingHandlerAl implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAl(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
