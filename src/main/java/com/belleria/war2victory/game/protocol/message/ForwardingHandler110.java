/*
 * Passes each message straight through to the MessageDispatcher it holds from construction,
 * without reading or changing it.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler110 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler110(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
