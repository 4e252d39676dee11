/*
 * Caches the views of one ItemListAdapter2 row and acts as that row's bitmap callback: a loaded
 * icon is set into icon and the adapter is told to redraw. getView passes the same instance as
 * both owner and adapter.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemViewHolder2 implements BitmapCallback{
  ImageView icon;
  View  divider;
  TextView nameView;
  TextView valueView;
  TextView[] labels;

  final ItemListAdapter2 owner;
  ItemListAdapter2 adapter;

  public ItemViewHolder2(ItemListAdapter2 owner, ItemListAdapter2 adapter){
    super();
    this.owner = owner;
    this.adapter = adapter;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap){
    icon.setImageBitmap(bitmap);
    adapter.notifyDataSetChanged();
  }
}
