/*
 * Callback that puts an asynchronously loaded bitmap into the image view of ExchangeDialog's
 * content, replacing the placeholder set while the cache had no bitmap.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class ImageLoadCallback implements BitmapCallback {
    final ExchangeDialog dialog;
	private final ImageView imageView;
	
	ImageLoadCallback(final ExchangeDialog dialog, final ImageView imageView) {
		this.dialog = dialog;
		this.imageView = imageView;
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		this.imageView.setImageBitmap(bitmap);
	}
}
