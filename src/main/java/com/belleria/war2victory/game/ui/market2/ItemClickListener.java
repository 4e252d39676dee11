/*
 * Row click handler set by MarketListAdapter.getView. It keeps the RecordEntry bound to that row
 * and passes it to purchase, which requests message 731 for that entry's kind and id.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;

import com.belleria.war2victory.c.b.protocol.RecordEntry;

final class ItemClickListener
  implements View.OnClickListener
{
  final MarketListAdapter outer;
  private final RecordEntry item;
  
  ItemClickListener(MarketListAdapter paramMarketListAdapter, RecordEntry paramRecordEntry)
  {
    this.outer = paramMarketListAdapter;
    this.item = paramRecordEntry;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.outer.purchase(this.item);
  }
}
