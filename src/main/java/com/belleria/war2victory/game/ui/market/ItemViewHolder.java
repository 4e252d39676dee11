/*
 * Caches the three views of an ItemAdapter2 row and is stored as the row's tag, so a recycled row
 * is rebound without looking up its children again.
 */
package com.belleria.war2victory.game.ui.market;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
  public TextView countText;
  public ImageView icon;
  public TextView nameText;
  final ItemAdapter2 adapter;

  private ItemViewHolder(ItemAdapter2 adapter)
  {
    this.adapter = adapter;
  }

  ItemViewHolder(ItemAdapter2 adapter, byte ignored)
  {
    this(adapter);
  }
}
