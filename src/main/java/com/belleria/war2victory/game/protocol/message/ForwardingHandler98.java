/*
 * Turns each MessageHandler callback into one MessageDispatcher call; holding only the dispatcher,
 * a single instance can serve any number of messages.
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through handler: each message reaches the dispatcher unchanged.
 */
public final class ForwardingHandler98 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler98(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
