/*
 * Carries a single flag byte under the fixed message id 53.
 */
package com.belleria.war2victory.game.protocol.message;

public final class FlagMessage implements Message2 {
   public byte flag;

   @Override
   public final int getMessageId() {
      return 53;
   }
}
