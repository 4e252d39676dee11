/*
 * Wraps one long value under the fixed message id 23.
 */
package com.belleria.war2victory.game.protocol.message;

public final class LongMessage implements Message2 {
   public long value;

   @Override
   public final int getMessageId() {
      return 23;
   }
}
