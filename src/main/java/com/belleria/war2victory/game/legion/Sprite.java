/*
 * Base class for map sprites: it keeps a layout origin, the screen position worked out on the last
 * draw, a size and a state of 0 or 4.
 */
package com.belleria.war2victory.game.legion;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.belleria.war2victory.util.GameUtils;

public class Sprite {
	protected int originX;
	protected int originY;
	protected int screenX;
	protected int screenY;
	protected int state = 0;
	protected int width;
	protected int height;

	public void reset() {
		this.state = 0;
	}

	public void draw(Canvas canvas, Paint paint, int dx, int dy) {
		screenX = originX + dx;
		screenY = originY + dy;
	}

	public final void setState(boolean active) {
		if (active) {
			state = 4;
		} else {
			state = 0;
		}
	}

	public final void setPosition(int i, int j) {
		originX = i;
		originY = j;
	}

	/**
	 * This uses the screen position from the last draw, so before the first draw it tests from (0,
	 * 0).
	 */
	public boolean hitTest(int x, int y) {
		return GameUtils.isPointInRect(x, y, screenX, screenY, width, height);
	}
}
