/*
 * Handles a row's recall button by opening a RecruitConfirmDialog in mode 1 for the entry at the
 * stored position, passing its id and its rank as the count. The entry is read from the packet at
 * click time, not at bind time.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.game.ArrayEntry;

final class RecallClickListener implements View.OnClickListener {
   final EntryAdapter adapter;
   private final int position;

   RecallClickListener(EntryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      PanelManager.show(this.adapter.parent.context, new RecruitConfirmDialog(this.adapter.parent.context, ((ArrayEntry)this.adapter.parent.data.entries.get(this.position)).id, (byte)1, ((ArrayEntry)this.adapter.parent.data.entries.get(this.position)).rank));
   }
}
