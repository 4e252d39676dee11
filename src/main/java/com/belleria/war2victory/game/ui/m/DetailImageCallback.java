/*
 * Puts a later-loaded bitmap into DetailDialog's icon. A null result is ignored, so the default
 * icon stays.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * 详情图片读取回调.
 * 
 * 
 * 
 */
final class DetailImageCallback implements BitmapCallback {

	final DetailDialog owner;

	private final ImageView image;

	/**
	 * 详情图片读取回调.
	 * 
	 * @param owner
	 *            详情对话框
	 * @param proto
	 *            图片组件
	 */
	DetailImageCallback(final DetailDialog owner, final ImageView proto) {
		super();

		this.owner = owner;
		this.image = proto;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
			// invalidate asks the view to redraw with the new bitmap.
			image.invalidate();
		}
	}

}
