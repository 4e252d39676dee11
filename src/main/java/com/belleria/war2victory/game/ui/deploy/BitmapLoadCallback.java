package com.belleria.war2victory.game.ui.deploy;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

/**
 * Sets the bitmap it receives on the stored image view; CommandTabPanel hands one to the bitmap
 * cache for the captain icon.
 */
final class BitmapLoadCallback implements BitmapCallback {

	final CommandTabPanel owner;
	private final ImageView imageView;

	BitmapLoadCallback(CommandTabPanel owner, ImageView icon) {
		this.owner = owner;

		this.imageView = icon;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

}
