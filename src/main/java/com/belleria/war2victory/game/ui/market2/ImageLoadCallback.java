package com.belleria.war2victory.game.ui.market2;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Sets a bitmap that arrives after getView returned onto the icon of the holder captured at bind
 * time, while that icon is still tagged with the key the load was for.
 */
final class ImageLoadCallback
  implements BitmapCallback
{
  final MarketListAdapter outer;
  private final ItemViewHolder holder;
  private final int key;
  
  ImageLoadCallback(MarketListAdapter paramMarketListAdapter, ItemViewHolder paramItemViewHolder, int paramKey)
  {
    this.outer = paramMarketListAdapter;
    this.holder = paramItemViewHolder;
    this.key = paramKey;
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap)
  {
    if (Integer.valueOf(this.key).equals(this.holder.icon.getTag())) {
      this.holder.icon.setImageBitmap(paramBitmap);
    }
  }
}
