/*
 * Carries a page, a time and a duration under an id chosen at run time: getMessageId returns
 * whatever setMessageId last stored, or 0 before any call.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class TypedTimeMessage implements Message2 {
   public BasePage page;
   public long time;
   public long duration;
   private int messageId;

   @Override
   public final int getMessageId() {
      return this.messageId;
   }

   public final void setMessageId(int messageId) {
      this.messageId = messageId;
   }
}
