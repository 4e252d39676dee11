/*
 * Carries a flag and a mode byte plus three int parameters; the id is fixed at 44.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ConfigMessage implements Message2 {
   public byte flag;
   public byte mode;
   public int param1;
   public int param2;
   public int param3;

   @Override
   public final int getMessageId() {
      return 44;
   }
}
