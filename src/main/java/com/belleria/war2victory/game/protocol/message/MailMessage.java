/*
 * Carries a flag, a page, a long mail id and a subject; its message id is 74.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class MailMessage implements Message2 {
   public byte flag;
   public BasePage page;
   public long mailId;
   public String subject;

   @Override
   public final int getMessageId() {
      return 74;
   }
}
