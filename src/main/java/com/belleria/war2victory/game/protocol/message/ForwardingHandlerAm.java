package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards messages unchanged; a null dispatcher fails only when handle() runs.
 */
public final class ForwardingHandlerAm implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandlerAm(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
