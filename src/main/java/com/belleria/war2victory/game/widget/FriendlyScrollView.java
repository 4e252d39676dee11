package com.belleria.war2victory.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view around a WheelView; the wheel keeps it from taking over a drag that starts on the
 * wheel.
 */
public class FriendlyScrollView extends ScrollView {
	public FriendlyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
