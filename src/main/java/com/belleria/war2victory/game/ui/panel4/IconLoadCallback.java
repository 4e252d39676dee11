package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Bound to one holder: it sets that holder's icon and asks the adapter to redraw. A row of
 * PagedListAdapter only gets its icon set, so a bitmap that finishes loading after getView is
 * placed into that row's ImageView.
 */
final class IconLoadCallback implements BitmapCallback{
  final EntryListAdapter owner;
  private final EntryViewHolder holder;
  final PagedListAdapter adapter;
  private final ViewHolder pagedHolder;

  IconLoadCallback(EntryListAdapter owner, EntryViewHolder holder){
    super();
    this.owner=owner;
    this.holder=holder;
    this.adapter=null;
    this.pagedHolder=null;
  }

  IconLoadCallback(final PagedListAdapter adapter, final ViewHolder holder) {
    this.owner=null;
    this.holder=null;
    this.adapter = adapter;
    this.pagedHolder = holder;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap){
    if(this.pagedHolder!=null){
      this.pagedHolder.iconView.setImageBitmap(bitmap);
      return;
    }
    this.holder.icon.setImageBitmap(bitmap);
    this.owner.notifyDataSetChanged();
  }
}
