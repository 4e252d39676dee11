/*
 * Adapts the MessageHandler interface onto a MessageDispatcher, relaying each message without
 * inspecting it.
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * The final dispatcher receives every handled message unchanged.
 */
public final class ForwardingHandler41 implements MessageHandler {
   private final MessageDispatcher dispatcher;

   public ForwardingHandler41(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      // A null dispatcher passed at construction fails here, not earlier.
      this.dispatcher.dispatch(message);
   }
}
