/*
 * Returning true for every event marks each touch as handled, so touches stop at the view this
 * listener is set on.
 */
package com.belleria.war2victory.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消耗点击监听（防止穿透点击）
 */
final class ConsumeTouchListener implements View.OnTouchListener {
  
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	ConsumeTouchListener(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}
}
