/*
 * Relays each message, untouched, to the MessageDispatcher given to its constructor; no other
 * handling takes place here.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler12 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler12(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
