/*
 * Passes each message it handles directly to the MessageDispatcher given to its constructor,
 * without reading or altering it.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler37 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler37(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
