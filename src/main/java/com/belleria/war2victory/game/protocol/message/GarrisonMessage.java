/*
 * Pairs an event with a page in public fields; getMessageId returns 32 for every instance.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class GarrisonMessage implements Message2 {
   public Event event;
   public BasePage page;

   @Override
   public final int getMessageId() {
      return 32;
   }
}
