package com.belleria.framework;

/**
 * Stepped once a frame by the render thread, before the screen is drawn.
 */
public interface Updatable {
	public void update();
}
