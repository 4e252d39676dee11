/*
 * Replaces UnitTab's unit image with a bitmap loaded later, using image type 0 for the unit's
 * level. A null bitmap leaves the default drawable in place.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * 标签图片读取回调.
 * 
 * 
 * 
 */
final class TabImageCallback implements BitmapCallback {

	final UnitTab owner;

	private final ImageView image;

	/**
	 * 标签图片读取回调.
	 * 
	 * @param owner
	 *            部队标签页
	 * @param proto
	 *            图片组件
	 */
	TabImageCallback(final UnitTab owner, final ImageView proto) {
		super();

		this.owner = owner;
		this.image = proto;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
	}

}
