package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Bound to one holder: it sets that holder's icon and asks the adapter to redraw.
 */
final class IconLoadCallback implements BitmapCallback{
  final EntryListAdapter owner;
  private final EntryViewHolder holder;

  IconLoadCallback(EntryListAdapter owner, EntryViewHolder holder){
    super();
    this.owner=owner;
    this.holder=holder;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap){
    this.holder.icon.setImageBitmap(bitmap);
    this.owner.notifyDataSetChanged();
  }
}
