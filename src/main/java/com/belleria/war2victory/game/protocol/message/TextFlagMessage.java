/*
 * Carries a flag byte and a text string under id 77.
 */
package com.belleria.war2victory.game.protocol.message;

public final class TextFlagMessage implements Message2 {
   public byte flag;
   public String text;

   @Override
   public final int getMessageId() {
      return 77;
   }
}
