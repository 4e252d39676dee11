/*
 * Holds top, left, bottom and right ints; getMessageId always returns 91.
 */
package com.belleria.war2victory.game.protocol.message;

public final class RectMessage implements Message2 {
   public int bottom;
   public int left;
   public int right;
   public int top;

   @Override
   public final int getMessageId() {
      return 91;
   }
}
