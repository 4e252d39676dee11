/*
 * Pairs an event and a page with a slot number in public fields; getMessageId returns the fixed id
 * 8.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class BuildingMessage implements Message2 {
   public Event event;
   public BasePage page;
   public int slot;

   @Override
   public final int getMessageId() {
      return 8;
   }
}
