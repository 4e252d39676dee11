package com.belleria.war2victory.game.protocol.message;

/**
 * One dispatch call per handled message, to the constructor's dispatcher.
 */
public final class ForwardingHandlerAu implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAu(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
