/*
 * Click handler bound to one TroopRecord row of a ListTab. It builds a GoodsDetail from the tab's
 * context, the tab's listener and that record, then shows it with restore.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;

import com.belleria.war2victory.c.b.protocol.TroopRecord;

final class ListingClickListener implements View.OnClickListener
{
  final ListTab outer;
  private final TroopRecord listing;
  
  ListingClickListener(ListTab paramListTab, TroopRecord paramTroopRecord)
  {
    this.outer = paramListTab;
    this.listing = paramTroopRecord;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    new GoodsDetail(this.outer.getContext(), this.outer.getListener(), this.listing).restore();
  }
}
