/*
 * Bundles a page, a notice entry and a troop record in public fields for a receiver; its id is
 * always 14, whatever the fields hold.
 */
package com.belleria.war2victory.game.protocol.message;

import com.belleria.war2victory.game.notice.NoticeEntry;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

public final class CityMessage implements Message2 {
   public BasePage page;
   public NoticeEntry entry;
   public TroopRecord troop;

   @Override
   public final int getMessageId() {
      return 14;
   }
}
