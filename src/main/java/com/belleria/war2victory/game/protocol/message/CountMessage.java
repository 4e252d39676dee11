/*
 * Holds one count, which starts at 1 rather than 0; id 71.
 */
package com.belleria.war2victory.game.protocol.message;

public final class CountMessage implements Message2 {
   public int count = 1;

   @Override
   public final int getMessageId() {
      return 71;
   }
}
