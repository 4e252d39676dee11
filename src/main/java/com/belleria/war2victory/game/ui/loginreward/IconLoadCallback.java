/*
 * Callback passed to the bitmap loader for one grid cell's icon; when the bitmap arrives it is set
 * on that ImageView and the view is redrawn.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

final class IconLoadCallback implements BitmapCallback {

	final LoginRewardView owner;
	
	private final ImageView imageView;
	
	IconLoadCallback(LoginRewardView view, ImageView iv) {
		owner = view;
		imageView = iv;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bmp) {
		imageView.setImageBitmap(bmp);
		imageView.invalidate();
	}
}
