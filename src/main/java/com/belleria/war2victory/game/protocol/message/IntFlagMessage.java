/*
 * Carries a flag byte and an int value under id 76.
 */
package com.belleria.war2victory.game.protocol.message;

public final class IntFlagMessage implements Message2 {
   public byte flag;
   public int value;

   @Override
   public final int getMessageId() {
      return 76;
   }
}
