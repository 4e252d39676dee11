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

	private final int key;

	/**
	 * 物品图片读取回调.
	 * 
	 * @param adapter
	 *            物品列表适配器
	 * @param holder
	 *            物品占位符
	 * @param key
	 *            the icon key the load is for
	 */
	ItemIconCallback(final ItemListAdapter adapter,
			final ItemViewHolder holder, final int key) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.key = key;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		// A null result is ignored, so the default icon set by getView stays in place, and so is
		// the icon of an item the reused row no longer shows.
		if (bitmap != null && Integer.valueOf(key).equals(holder.icon.getTag())) {
			holder.icon.setImageBitmap(bitmap);
		}
	}

}
