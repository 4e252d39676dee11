/*
 * Holds count, kind, level, time and a page in public mutable fields; its message id is always 21.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class BattleMessage implements Message2 {
   public int count;
   public int kind;
   public int level;
   public BasePage page;
   public long time;

   @Override
   public final int getMessageId() {
      return 21;
   }
}
