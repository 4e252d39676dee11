/*
 * Forwards each message as it arrives to the MessageDispatcher it holds from construction, and
 * does nothing else with it.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ForwardingHandler32 implements MessageHandler {
   private MessageDispatcher dispatcher;

   public ForwardingHandler32(MessageDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final void handle(Message2 message) {
      this.dispatcher.dispatch(message);
   }
}
