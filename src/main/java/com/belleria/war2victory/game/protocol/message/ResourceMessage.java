/*
 * Carries an amount, a kind and a flag byte under id 51.
 */
package com.belleria.war2victory.game.protocol.message;

public final class ResourceMessage implements Message2 {
   public int amount;
   public byte flag;
   public int kind;

   @Override
   public final int getMessageId() {
      return 51;
   }
}
