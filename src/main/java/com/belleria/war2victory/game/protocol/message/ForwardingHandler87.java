/*
 * Bridges MessageHandler to MessageDispatcher: handle() returns only after dispatch() returns, and
 * the handler keeps no record of what it forwarded.
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * Pass-through: the dispatcher receives the same message object.
 */
public final class ForwardingHandler87 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler87(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
