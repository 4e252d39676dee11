/*
 * Large mutable record of unit data, times, a counter, a context, a page and a unit record, all in
 * public fields. Its id lives in the public messageId field, which is 43 unless a caller assigns
 * another value, so one class can carry several ids.
 */
package com.belleria.war2victory.game.protocol.message;

import android.content.Context;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

public final class UnitDataMessage implements Message2 {
   public int index = 0;
   public int messageId = 43;
   public long time;
   public long startTime;
   public byte flag;
   public Context context;
   public String name;
   public Counter counter;
   public BasePage page;
   public int count;
   public boolean enabled = false;
   public long duration;
   public UnitRecord unit;
   public long endTime;

   @Override
   public final int getMessageId() {
      return this.messageId;
   }
}
