/*
 * Draws a later-loaded bitmap into the slot just filled by a successful placement and asks for a
 * redraw. A null bitmap leaves the default icon set by TaskEventListener.
 */
package com.belleria.war2victory.game.ui.m;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * 栏位结果图片读取回调.
 * 
 * 
 * 
 */
final class TaskImageCallback implements BitmapCallback {

	final TaskEventListener owner;

	private final ImageView image;

	/**
	 * 栏位结果图片读取回调.
	 * 
	 * @param owner
	 *            栏位设置结果回调
	 * @param proto
	 *            栏位组件
	 */
	TaskImageCallback(final TaskEventListener owner, final ImageView proto) {
		super();

		this.owner = owner;
		this.image = proto;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
			image.invalidate();
		}
	}

}
