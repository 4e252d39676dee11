/*
 * Carries a long amount and a long cost together with a stage node; the id is fixed at 48.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.map.StageNode;

public final class TradeMessage implements Message2 {
   public long amount;
   public long cost;
   public StageNode node;

   @Override
   public final int getMessageId() {
      return 48;
   }
}
