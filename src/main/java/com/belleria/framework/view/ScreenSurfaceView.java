package com.belleria.framework.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belleria.framework.Screen;

import java.util.Vector;

/**
 * This class extend SurfaceView, and provide screen management ability.
 * 
 * 
 */
public final class ScreenSurfaceView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
	/**
	 * Canvas drawer thread.
	 */
	private RenderThread renderThread;
	
	/**
	 * Current screen, default is none. 
	 * 
	 */
	Screen screen;
	
	/**
	 * Screens that have been shown.
	 * 
	 */
	protected final Vector screens;
	
	/**
	 * Frame delay time, ms.
	 * 
	 */
	public static int frameDelay = 100;
	
	/**
	 * Constructor.
	 * 
	 * @param context android context.
	 */
	public ScreenSurfaceView(final Context context) {
		super(context); 
		holder.addCallback(this); 

		setFocusable(true); 
		setFocusableInTouchMode(true); 
		setOnTouchListener(this); 
		
		screens = new Vector(4); 
	}
	
	/**
	 * Start view drawer thread or resume.
	 * 
	 */
	public final void start() {
		if (renderThread == null) {
			renderThread = new RenderThread(this);
			renderThread.start();
		}

		if (screen != null) {
			screen.resume();
		}
	}
	
	/**
	 * Set current game screen.
	 * 
	 * @param newScreen new screen.
	 */
	public final synchronized void setScreen(final Screen newScreen) {
		if (newScreen == null) {
			return; 
		}

		if (screen != newScreen) {
			if (screens.contains(newScreen) == false) {
				screens.add(newScreen); 
			}

			frameDelay = 100;
			
			final Screen oldScreen = screen;
			screen = newScreen;
			screen.start3();
			
			// Give the drawer thread a moment before the old screen is paused.
			try {
				Thread.sleep(200);
			} catch (final InterruptedException e) {
			}
			
			if (oldScreen != null) {
				oldScreen.pause();
			}
		} else {
			screen.start3();
		}
	}
	
	/**
	 * Stop view drawer thread.
	 * 
	 */
	public final void stop() {
		if (renderThread != null) {
			renderThread.terminate();
			renderThread = null;
		}

		if (screen != null) {
			final Screen current = screen;
		}
	}
	
	/**
	 * Replace current screen with the new screen.
	 * 
	 * @param newScreen the new screen.
	 */
	public final void replaceScreen(final Screen newScreen) {
		setScreen(newScreen);
	}
	
	/**
	 * Get current working screen.
	 * 
	 * @return the screen.
	 */
	public final Screen getScreen() {
		return this.screen;
	}
	
	/**
	 * Release the screen from resource manager.
	 * 
	 * @return true for success.
	 */
	public final boolean removeScreen(final Screen screen) {
		return screens.remove(screen); 
	}
	
	/**
	 * Notify that the SurfaceView or its containing window has received 
	 * touch events. If it returns true, the event processing is finished 
	 * and no other action event will be sent out by the View por the Window. 
	 * 
	 * @param view the View containing touched SurfaceView. 
	 * @param event MotionEvent object containing various types of information 
	 *        about the cause of this action.
	 * @return true for consumed the event, false otherwise. 
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) { 
		if (view == this) {
			return screen.onTouch(event); 
		}
		
		return false; 
	}
	
	/**
	 * Notify the callback that the creation of a surface has completed.
	 * 
	 * @param holder the SurfaceHolder containing the Surface that has been 
	 *        created and is ready to be used.
	 */
	@Override
	public final void surfaceCreated(final SurfaceHolder holder) {
	}
	
	/**
	 * Notify the callback that the Surface has been destroyed. After the 
	 * Surface is destroyed, we must not look at or modify it anymore. 
	 * 
	 * @param holder the SurfaceHolder containing the Surface that has been 
	 * changed, the SurfaceHolder which the SurfaceView is now hosting.
	 */
	@Override
	public final void surfaceDestroyed(final SurfaceHolder holder) {
		stop();
	}
	
	/**
	 * Notify the callback that the Surface's format has changed.
	 * 
	 * @param width Return the current width of the surface.
	 * @param height Return the current height of the surface.
	 * @param holder the SurfaceHolder the SurfaceHolder whose surface is 
	 *        being changed, the SurfaceHolder which the SurfaceView is now hosting.
	 * @param format Return the format of the surface.
	 */
	@Override
	public final void surfaceChanged(final SurfaceHolder holder, final int format,
										final int width, final int height) {
	}
	
	/** Surface holder. */
	final SurfaceHolder holder = getHolder(); 
}
