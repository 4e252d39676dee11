/*
 * Handles a row's reinforce button. When the list packet's mode is 1, it opens a
 * RecruitConfirmDialog in mode 0 with the entry's id and its level as the count. Otherwise it
 * shows a text dialog instead. Mode is checked again at click time rather than relying only on the
 * enabled state set in getView.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.game.ArrayEntry;

final class ReinforceClickListener implements View.OnClickListener {
   final EntryAdapter adapter;
   private final int position;

   ReinforceClickListener(EntryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      if(this.adapter.parent.data.mode == 1) {
         PanelManager.show(this.adapter.parent.context, new RecruitConfirmDialog(this.adapter.parent.context, ((ArrayEntry)this.adapter.parent.data.entries.get(this.position)).id, (byte)0, ((ArrayEntry)this.adapter.parent.data.entries.get(this.position)).level));
      } else {
         PanelManager.show(this.adapter.parent.context, new TextDialog(this.adapter.parent.context, StringIds2.sv));
      }
   }
}
