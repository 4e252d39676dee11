/*
 * Forwards every message it handles to the MessageDispatcher set at construction, with no change
 * and no checks.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler19 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler19(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
