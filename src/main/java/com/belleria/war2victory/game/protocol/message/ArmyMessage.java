/*
 * Carries a page, an event and unit info in public fields for whoever receives it; getMessageId
 * always returns 31, so every instance shares one id.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.packet.world.UnitInfo;

public final class ArmyMessage implements Message2 {
   public BasePage page;
   public Event event;
   public UnitInfo unitInfo;

   @Override
   public final int getMessageId() {
      return 31;
   }
}
