package com.belleria.war2victory.game.ui.alliance;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Writes to the holder captured when the request was made. The adapter hands it on through a
 * TaggedViewCallback, so it writes only while that holder still shows the image it asked for.
 */
final class BitmapLoadCallback implements BitmapCallback {
	
	final ItemListAdapter owner;
	
	private final ItemViewHolder holder;
	
	BitmapLoadCallback(final ItemListAdapter owner, final ItemViewHolder holder) {
		
		this.owner = owner;
		this.holder = holder;
		
	}
	
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		
		this.holder.iconView.setImageBitmap(bitmap);
		
	}
	
}
