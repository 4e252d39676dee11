/*
 * Pairs a status byte with an int value; id 38.
 */
package com.belleria.war2victory.game.protocol.message;

public final class StatusMessage implements Message2 {
   public byte status;
   public int value;

   @Override
   public final int getMessageId() {
      return 38;
   }
}
