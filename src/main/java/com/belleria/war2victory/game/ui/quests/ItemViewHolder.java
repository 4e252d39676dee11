/*
 * Caches one item row's views for ItemListAdapter and acts as the bitmap load callback: when a
 * bitmap arrives it sets the icon and asks the adapter to redraw. The adapter passes itself as
 * both owner and adapter.
 */
package com.belleria.war2victory.game.ui.quests;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class ItemViewHolder implements BitmapCallback {
	
	final ItemListAdapter owner;

	ImageView icon;
	TextView[] labels;
	Button button;

	BaseAdapter adapter;

	public ItemViewHolder(ItemListAdapter owner, BaseAdapter adapter)
	{
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bmp) {
		icon.setImageBitmap(bmp);
		adapter.notifyDataSetChanged();
	}
}
