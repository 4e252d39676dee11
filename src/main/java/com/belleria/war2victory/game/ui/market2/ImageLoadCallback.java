/*
 * Receives a bitmap that loads after a market row was bound and puts it on that row's icon.
 * MarketListAdapter.getView wraps it in a TaggedViewCallback keyed by the entry's image key.
 */
package com.belleria.war2victory.game.ui.market2;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

final class ImageLoadCallback
  implements BitmapCallback
{
  final MarketListAdapter outer;
  private final ItemViewHolder holder;
  
  ImageLoadCallback(MarketListAdapter paramMarketListAdapter, ItemViewHolder paramItemViewHolder)
  {
    this.outer = paramMarketListAdapter;
    this.holder = paramItemViewHolder;
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap)
  {
    this.holder.icon.setImageBitmap(paramBitmap);
  }
}
