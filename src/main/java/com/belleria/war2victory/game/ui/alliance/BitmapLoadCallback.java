package com.belleria.war2victory.game.ui.alliance;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Writes to the holder captured when the request was made, not to whichever position that holder
 * shows when the bitmap arrives.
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
