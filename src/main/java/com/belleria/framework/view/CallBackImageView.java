/*
 * An ImageView that also acts as a BitmapCallback: when a bitmap is reported as loaded, the view
 * simply displays it. It can therefore be passed wherever a BitmapCallback is expected.
 */
package com.belleria.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belleria.war2victory.io.BitmapCallback;

public class CallBackImageView extends ImageView implements BitmapCallback {

	public CallBackImageView(Context context) {
		super(context);
	}
	
	public CallBackImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CallBackImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		setImageBitmap(bitmap);
	}
}
