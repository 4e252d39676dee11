/*
 * Hands every message passed to handle straight to the dispatcher set at construction, unchanged;
 * the handler keeps no other state.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler66 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler66(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
