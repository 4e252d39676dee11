/*
 * Pairs a page with a target id; the message id itself is always 67.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class TargetMessage implements Message2 {
   public BasePage page;
   public int targetId;

   @Override
   public final int getMessageId() {
      return 67;
   }
}
