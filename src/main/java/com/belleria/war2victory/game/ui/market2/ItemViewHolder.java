/*
 * Caches the child views of one market list row, so they are looked up once per inflated row and
 * then reused from the view's tag when the row is recycled.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
  /**
   * Bonus row container; getView hides it for entries whose kind is not 1.
   */
  View root;
  ImageView icon;
  TextView nameView;
  TextView priceView;
  TextView bonusView;
  TextView countView;
  final MarketListAdapter outer;
  
  private ItemViewHolder(MarketListAdapter paramMarketListAdapter)
  {
    this.outer = paramMarketListAdapter;
  }
  
  ItemViewHolder(MarketListAdapter paramMarketListAdapter, byte ignored)
  {
    this(paramMarketListAdapter);
  }
}
