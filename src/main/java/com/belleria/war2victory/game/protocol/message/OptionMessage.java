/*
 * Holds an option that starts at 1 and a mode byte that starts at 0; id 56.
 */
package com.belleria.war2victory.game.protocol.message;

public final class OptionMessage implements Message2 {
   public int option = 1;
   public byte mode = 0;

   @Override
   public final int getMessageId() {
      return 56;
   }
}
