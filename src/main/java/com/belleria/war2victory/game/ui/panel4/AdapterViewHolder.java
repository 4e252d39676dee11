/*
 * Holds the views of one TabListAdapter row and acts as that row's bitmap callback, so an icon
 * that loads later is placed in the row and the list redrawn.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCallback;

final class AdapterViewHolder implements BitmapCallback{
	ImageView icon;
	TextView labels[];

	final TabListAdapter owner;
	TabListAdapter adapter;

	public AdapterViewHolder(TabListAdapter owner, TabListAdapter adapter){
		super();
		this.owner=owner;
		this.adapter=adapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap){
		this.icon.setImageBitmap(bitmap);
		this.adapter.notifyDataSetChanged();
	}
}
