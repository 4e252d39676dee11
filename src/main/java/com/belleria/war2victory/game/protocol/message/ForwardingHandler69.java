/*
 * Connects a MessageHandler slot to a MessageDispatcher by calling dispatch() with the received
 * message.
 */
package com.belleria.war2victory.game.protocol.message;

/**
 * Forwards every handled message to the stored dispatcher.
 */
public final class ForwardingHandler69 implements MessageHandler {
   /**
    * Not final, but nothing here reassigns it.
    */
   private MessageDispatcher dispatcher;

   public ForwardingHandler69(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
