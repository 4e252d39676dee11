/*
 * Background job that downloads one image, frees its pending slot, and on success caches the image
 * and hands it to the handler.
 */
package com.belleria.war2victory.io;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class DownloadTask implements Runnable {
	private final String encodedURL;
	private final String cacheKey;
	private final String relativePath;
	private final int imageType;
	private final Handler handler;
	final BitmapCache owner;

	DownloadTask(BitmapCache o, String url, String key, String path, int type, Handler h) {
		owner = o;
		encodedURL = url;
		cacheKey = key;
		relativePath = path;
		imageType = type;
        handler = h;
	}

	@Override
	public final void run() {
		Bitmap bitmap = BitmapCache.downloadBitmap(encodedURL, relativePath);
		// Removed before the result is checked, so a failed download can be requested again by a
		// later load.
		owner.pendingRequests.remove(cacheKey);
		if (bitmap != null) {
			BitmapCache.cacheBitmap(cacheKey, bitmap);
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
		}
	}
}
