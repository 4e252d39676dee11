package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Keeps the row's holder so a bitmap that finishes loading after getView is placed into that row's
 * ImageView.
 */
final class IconLoadCallback implements BitmapCallback {
	final PagedListAdapter adapter;
	private final ViewHolder holder;

	IconLoadCallback(final PagedListAdapter adapter, final ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		this.holder.iconView.setImageBitmap(bitmap);
	}

}
