package com.belleria.war2victory.io;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Hands a loaded bitmap on to target only while view is still tagged with key, so that a late load
 * for the earlier item of a reused list row is dropped. The row tags view with key when it binds.
 */
public final class TaggedViewCallback implements BitmapCallback {
	private final View view;
	private final Object key;
	private final BitmapCallback target;

	public TaggedViewCallback(View view, Object key, BitmapCallback target) {
		this.view = view;
		this.key = key;
		this.target = target;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (key.equals(view.getTag())) {
			target.onBitmapLoaded(bitmap);
		}
	}
}
