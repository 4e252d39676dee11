/*
 * Opens a new ItemListPanel built from the tab's context and listener, with false as its third
 * argument.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class OpenItemListClickListener implements View.OnClickListener {
   final TroopTab owner;

   OpenItemListClickListener( TroopTab owner ) {
      this.owner = owner;
   }

   public final void onClick( View view ) {
      (new ItemListPanel(this.owner.getContext(), this.owner.getListener(), false )).show();
   }
}
