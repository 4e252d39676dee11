/*
 * Opens a TradeResultDialog for one queued unit, passing the stamp of the unit at the index fixed
 * when this listener was made.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.army.ArmyUnit;

final class ItemDetailClickListener implements View.OnClickListener {
   private final int itemIndex;
   final QueueAdapter panel;

   ItemDetailClickListener(QueueAdapter panel, int itemIndex) {
      this.panel = panel;
      this.itemIndex = itemIndex;
   }

   @Override
   public final void onClick(View view) {
      // itemIndex must still be a valid index into queue.units when the click arrives.
      PanelManager.show(this.panel.tab.tabContext, new TradeResultDialog(this.panel.tab.tabContext, ((ArmyUnit)this.panel.tab.queue.units.get(this.itemIndex)).stamp));
   }
}
