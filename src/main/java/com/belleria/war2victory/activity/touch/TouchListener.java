package com.belleria.war2victory.activity.touch;

import android.view.MotionEvent;

/**
 * onTap receives drag deltas, not a tap point. onMove receives the release point of a tap.
 */
public interface TouchListener {
	void onTouchDown(int x, int y);
	void onTouchEnd();
	void onTap(int dx, int dy);
	void onMove(int x, int y);
	/**
	 * 处理滑动操作
	 * 
	 * @param direction  0 左, 1 右, 2 上, 3 下
	 * @param ev  视图上关联的事件对象
	 */
	void onSwipe(int direction, MotionEvent ev);
}
