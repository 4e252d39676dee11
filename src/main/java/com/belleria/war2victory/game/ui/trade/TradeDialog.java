/*
 * Hosts the trade screen as three tabs — QueueTab, TradePanel and TradeTabView — opening on the
 * first, and sends trade requests. setSelection only records type, the two flags and message.
 * submit records the same values, copies them with a value into one reused ItemDetailMessage, and
 * passes it through setHandler to handler 41. reset clears what was recorded, refresh defers to
 * the current tab's refresh3, and onTransitionEnd removes the queue tab from the game timer's
 * observers.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.ItemDetailMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class TradeDialog extends TabPage implements HandlerSetter {
   public byte type;
   public boolean canBuy;
   public boolean canSell;
   private ItemDetailMessage request;
   /**
    * Starts as an empty string, and reset restores that.
    */
   public String message;

   public TradeDialog(Context context) {
      super(context, null);
      this.message = "";
      this.setRecordId(5000);
      String title = context.getString(StringIds2.tradeTitle);
      // The title is the trade title followed by the level suffix, so level 4 fills the suffix
      // format with 4.
      int level = RequirementChecks.getSelectedUnitLevel();
      String suffix = String.format(context.getString(StringIds2.levelSuffixFormat), new Object[]{Integer.valueOf(level)});
      this.setTitle(title + suffix);
      this.setResultCode(11);
      // Tab order matters, because onTransitionEnd casts page 0 to QueueTab.
      this.addPage(new QueueTab(context));
      this.addPage(new TradePanel(context, this));
      this.addPage(new TradeTabView(context, this));
      this.build();
      this.selectTab(0);
   }

   public final void setSelection(byte type, boolean canSell, boolean canBuy, String message) {
      this.type = type;
      this.canSell = canSell;
      this.canBuy = canBuy;
      this.message = message;
   }

   @Override
   public final void setHandler(MessageHandler handler) {
      handler.handle(this.request);
   }

   public final void submit(boolean canSell, boolean canBuy, int value, byte type, String message) {
      byte flag = 1;
      // The message object is created on the first submit and reused afterward, so each submit
      // overwrites every field it sets.
      if(this.request == null) {
         this.request = new ItemDetailMessage();
      }

      this.type = type;
      this.canSell = canSell;
      this.canBuy = canBuy;
      this.message = message;
      // Flags go out as 1 or 0 in index (sell) and count (buy). For example, canSell true and
      // canBuy false send index 1 and count 0.
      this.request.index = canSell?flag:0;
      ItemDetailMessage pending = this.request;
      if(!canBuy) {
         flag = 0;
      }

      pending.count = flag;
      this.request.quantity = value;
      this.request.type = type;
      this.request.text = message;
      this.request.dialog = this;
      MessageHandler handler = HandlerRegistry.getInstance().getHandler(41);
      this.setHandler(handler);
   }

   @Override
   public final void refresh() {
      // Only the tab at the current index is refreshed, through its refresh3.
      this.getPage(this.getCurrentTabIndex()).refresh3();
   }

   public final void reset() {
      this.type = -1;
      this.canSell = false;
      this.canBuy = false;
      this.message = "";
   }

   @Override
   public final void onTransitionEnd() {
      // The queue tab stops ticking with the trade, entries left or not.
      GameTimer.getInstance().deleteObserver((QueueTab) this.getPage(0));
   }
}
