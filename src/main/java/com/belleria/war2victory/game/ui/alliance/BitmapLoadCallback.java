package com.belleria.war2victory.game.ui.alliance;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Writes to the holder captured when the request was made, and only while that holder still shows
 * the image the request was for.
 */
final class BitmapLoadCallback implements BitmapCallback {
	
	final ItemListAdapter owner;
	
	private final ItemViewHolder holder;
	
	private final int key;
	
	BitmapLoadCallback(final ItemListAdapter owner, final ItemViewHolder holder, final int key) {
		
		this.owner = owner;
		this.holder = holder;
		this.key = key;
		
	}
	
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		
		if (Integer.valueOf(this.key).equals(this.holder.iconView.getTag())) {
			this.holder.iconView.setImageBitmap(bitmap);
		}
		
	}
	
}
