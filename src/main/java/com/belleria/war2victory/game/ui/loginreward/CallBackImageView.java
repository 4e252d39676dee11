/*
 * An ImageView that can be passed to the bitmap loader as its own callback, and shows the bitmap
 * when onBitmapLoaded is called.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

public class CallBackImageView extends ImageView implements BitmapCallback {

	/**
	 * Only the attribute-set constructors exist, so this view is created from a layout and not
	 * from a bare Context.
	 */
	public CallBackImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CallBackImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onBitmapLoaded(Bitmap bmp) {
		ImageView iv = this;
		iv.setImageBitmap(bmp);
	}
}
