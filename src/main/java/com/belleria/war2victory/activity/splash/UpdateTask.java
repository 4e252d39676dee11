/*
 * Runnable that the splash screen posts on entering state 3. When run, it calls the game's
 * update2.
 */
package com.belleria.war2victory.activity.splash;

final class UpdateTask implements Runnable {

	final SplashScreen splash;
	
	UpdateTask(SplashScreen splash) {
		this.splash = splash;
	}
	
	@Override
	public final void run() {
		splash.game.update2();
	}

}
