/*
 * Puts a later-loaded bitmap into one of UnitTab's nine slot views and asks for a redraw. A null
 * bitmap is ignored, so the default icon set in bindSlots stays.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * 栏位图片读取回调.
 * 
 * 
 * 
 */
final class SlotImageCallback implements BitmapCallback {

	final UnitTab owner;

	private final ImageView image;

	/**
	 * 栏位图片读取回调.
	 * 
	 * @param owner
	 *            部队标签页
	 * @param image
	 *            栏位组件
	 */
	SlotImageCallback(final UnitTab owner, final ImageView image) {
		super();

		this.owner = owner;
		this.image = image;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
			image.invalidate();
		}
	}

}
