/*
 * Receives a bitmap once loadImage finishes a background download.
 */
package com.belleria.war2victory.io;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
