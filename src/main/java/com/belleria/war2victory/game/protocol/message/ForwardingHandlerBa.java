package com.belleria.war2victory.game.protocol.message;

/**
 * The final dispatcher field receives each message exactly as given.
 */
public final class ForwardingHandlerBa implements MessageHandler {
   private final MessageDispatcher dispatcher;

   public ForwardingHandlerBa(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
