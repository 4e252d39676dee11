/*
 * Declares one draw call for anything that renders itself onto an Android Canvas.
 */
package com.belleria.framework;

import android.graphics.Canvas;

public interface Drawable {
	void draw(Canvas canvas);
}
