/*
 * Sets the bitmap it receives on the ImageView given at construction, which TradePanel uses to
 * replace its default trade icon.
 */
package com.belleria.war2victory.game.ui.market2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class TradeImageCallback implements BitmapCallback {
	final TradePanel panel;
	private final ImageView imageView;

	TradeImageCallback(TradePanel panel, ImageView imageView) {
		this.panel = panel;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
