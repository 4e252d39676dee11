package com.belleria.framework.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;

import com.belleria.framework.Screen;
import com.belleria.war2victory.util.ScreenLayout;

/**
 * ViewDrawer Thread. The thread control rendering loop. Call Screen draw()
 * method in the thread, and provide simple logical rule for complex game
 * screen.
 * 
 * 
 */
final class RenderThread extends Thread {
	/**
	 * Owner ScreenSurfaceView.
	 */
	final ScreenSurfaceView owner;

	/**
	 * Thread terminate flag, main thread will terminate the drawer thread by
	 * setting this flag to true.
	 */
	private boolean running = false;

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            view using this drawer thread.
	 */
	RenderThread(final ScreenSurfaceView owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Stop the thread and wait for it to finish.
	 * 
	 */
	public final void terminate() {
		running = true;
		try {
			join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thread logic function.
	 * 
	 */
	@Override
	public final void run() {
		while (!running) {
			final long begin = SystemClock.uptimeMillis();
			if (owner.screen != null) {
				synchronized (owner.screen) {
					owner.screen.update();
					final int c = owner.screens.size();
					for (int i = 0; i < c; i++) {
						((Screen) owner.screens.get(i)).dispose();
					}
					
					final Canvas canvas = owner.holder.lockCanvas(); 
					if (canvas != null) { 
						canvas.clipRect(0, 0, ScreenLayout.screenLong, ScreenLayout.screenShort);
						canvas.drawColor(Color.BLACK);
						owner.screen.draw(canvas);
						owner.holder.unlockCanvasAndPost(canvas); 
					}
				}
			}
			final long elapsed = SystemClock.uptimeMillis() - begin;
			final long delay = ScreenSurfaceView.frameDelay - elapsed;
			if (delay > 0) {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
