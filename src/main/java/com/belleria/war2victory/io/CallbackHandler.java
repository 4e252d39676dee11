/*
 * Delivers a downloaded bitmap to a BitmapCallback on the looper it was built with, which
 * loadImage sets to the main looper.
 */
package com.belleria.war2victory.io;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class CallbackHandler extends Handler {
	private final BitmapCallback callback;

	private final String cacheKey;
	
	final BitmapCache owner;

	CallbackHandler(BitmapCache o, Looper l, BitmapCallback cb, String key) {
		super(l);
		owner = o;
		callback = cb;
        cacheKey = key;
	}

	@Override
	public final void handleMessage(Message msg) {
		callback.onBitmapLoaded((Bitmap)msg.obj);
	}
}
