/*
 * Writes a loaded bitmap into an item row's icon through its ItemViewHolder, and a null bitmap
 * leaves the current image. ItemListAdapter wraps it in a TaggedViewCallback keyed by the item's
 * max value.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * 物品图片读取回调.
 * 
 * 
 * 
 */
final class ItemIconCallback implements BitmapCallback {

	final ItemListAdapter adapter;

	private final ItemViewHolder holder;

	/**
	 * 物品图片读取回调.
	 * 
	 * @param adapter
	 *            物品列表适配器
	 * @param holder
	 *            物品占位符
	 */
	ItemIconCallback(final ItemListAdapter adapter,
			final ItemViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		if (bitmap != null) {
			// holder.icon is read when the load finishes, not when it was requested.
			holder.icon.setImageBitmap(bitmap);
		}
	}

}
