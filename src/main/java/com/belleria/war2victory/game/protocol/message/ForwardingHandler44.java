/*
 * Adapts MessageHandler onto a MessageDispatcher; dispatch() is called synchronously on the
 * caller's thread, within the same handle() call.
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through: each handled message reaches the dispatcher unchanged.
 */
public final class ForwardingHandler44 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler44(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
