/*
 * Base class for the splash-stage screens. getState always reports 4, touch-down, touch-end and
 * swipe input are ignored, and subclasses must supply init and release around the game reference
 * they keep.
 */
package com.belleria.war2victory.activity.splash;

import android.view.MotionEvent;

import com.belleria.framework.Screen;
import com.belleria.war2victory.game.control.Updatable;

public abstract class BaseScreen implements Screen {
	
	protected Updatable game;
	
	public BaseScreen(Updatable game) {
		this.game = game;
	}
	
	@Override
	public final int getState() {
		return 4;
	}
	
	@Override
	public final void onTouchDown(int x, int y) {
	}
	
    @Override
    public final void onTouchEnd() {
    }

	@Override
	public final void onSwipe(int state, MotionEvent event) {
	}
	
	public abstract void init();
	
	public abstract void release();

}
