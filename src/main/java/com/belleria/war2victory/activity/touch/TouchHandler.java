/*
 * Turns MotionEvents into TouchListener calls. A release that never moved more than 10 px from its
 * down point reports that position, and larger moves stream per-event deltas. When swipes are
 * enabled, a second finger starts a gesture whose release is sorted into one of four directions.
 * Gesture state lives in the fields and is reset on each ACTION_DOWN.
 */
package com.belleria.war2victory.activity.touch;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.util.ScreenLayout;

public final class TouchHandler {
	private final TouchListener listener;
	private int downX, downY, curX, curY, lastX, lastY;
	private int moveX, moveY;
	private boolean dragging;
	public static boolean useSwipe = true;
	static {
		SharedPreferences prefs = GameActivity.activeInstance.getSharedPreferences("setting", 0); 
        useSwipe = prefs.getBoolean("11", true);
    }
	// 双指按压
	private float pointerX = 0, pointerY = 0;
	private boolean twoFingers = false;
	private long pointerTime = 0;
	// 双指滑动
	public int swipeThresholdX = 200, swipeThresholdY = 200;

	public TouchHandler(TouchListener listener) {
		this.listener = listener;
		// Thresholds are two fifths of the long side and a third of the short side, capped at 180
		// px; e.g. 800x480 gives 320, capped to 180, horizontally and 160 vertically.
		swipeThresholdX = (ScreenLayout.screenLong * 2) / 5;
		swipeThresholdY = ScreenLayout.screenShort / 3;
		swipeThresholdX = swipeThresholdX > 180 ? 180 : swipeThresholdX;
		swipeThresholdY = swipeThresholdY > 180 ? 180 : swipeThresholdY;
	}

	private void handleMove(int x, int y) {
		curX = x;
		curY = y;
		// Once dragging, each move reports the delta from the previous event; the first move past
		// 10 px on either axis reports the delta from the down point instead.
		if (dragging) {
			scrollBy(curX, curY, lastX, lastY);
		} else if (Math.abs(curX - downX) > 10
				|| Math.abs(curY - downY) > 10) {
			dragging = true;
			scrollBy(curX , curY, downX, downY);
		}
		lastX = curX;
		lastY = curY;
	}

	private void scrollBy(int x, int y, int px, int py) {
		listener.onTap(x - px, y - py);
	}

	private void handleTap(int x, int y) {
		moveX = x;
		moveY = y;
		// A release without a drag reports the final position and then ends the touch; a release
		// after a drag only clears the flag.
		if (dragging == false) {
			listener.onMove(moveX, moveY);
			listener.onTouchEnd();
		}
		else {
			dragging = false;
		}
	}

	public final boolean onTouchEvent(MotionEvent e) {
		int x = (int) e.getX();
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			curX = downX;
			curY = downY;
			lastX = downX;
			lastY = downY;
			dragging = false;
			listener.onTouchDown(x, y);
			break;

		case MotionEvent.ACTION_UP:
			// A release counts as a swipe only within 1500 ms of the second finger appearing,
			// measured against pointer 0's position at that moment; e.g. start x 500, up x 280 and
			// threshold 180 give dx -220, so direction 0 if vertical drift stays under its
			// threshold.
			long curTime = System.currentTimeMillis();
			// 方向: 0 左, 1 右, 2 上, 3 下
			if ((!twoFingers) || (curTime - pointerTime >= 1500)) {
				handleTap(x, y);
			} else if ((e.getX() - pointerX < -swipeThresholdX) 
					&& Math.abs(e.getY() - pointerY) < swipeThresholdY) {
				listener.onSwipe(0, e);
			} else if ((e.getX() - pointerX > swipeThresholdX) 
					&& Math.abs(e.getY() - pointerY) < swipeThresholdY) {
				listener.onSwipe(1, e);
			} else if ((e.getY() - pointerY < -swipeThresholdY) 
					&& Math.abs(e.getX() - pointerX) < swipeThresholdX) {
				listener.onSwipe(2, e);
			} else if ((e.getY() - pointerY > swipeThresholdY) 
					&& Math.abs(e.getX() - pointerX) < swipeThresholdX) {
				listener.onSwipe(3, e);
			} else {
				handleTap(x, y);
			}
			twoFingers = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// With swipes off, every move drives the drag logic, even with two fingers down.
			if (!useSwipe) {
				handleMove(x, y);
				break;
			}
			// The two-finger origin is recorded once; later moves are ignored until the release
			// clears twoFingers.
			if ((e.getPointerCount() > 1) && (!twoFingers)) {
				twoFingers = true;
				pointerX = e.getX(0);
				pointerY = e.getY(0);
				pointerTime = System.currentTimeMillis();
			} else if (!twoFingers) {
				handleMove(x, y);
			}
			break;
		}
		// Every event is reported as consumed.
		return true;
	}
}
