/*
 * A thread that runs only the splash screen's loadResources, so bitmaps and strings load off the
 * thread that calls update.
 */
package com.belleria.war2victory.activity.splash;

final class LoadResourcesThread extends Thread {
	
	final SplashScreen splash;

	LoadResourcesThread(SplashScreen splash) {
		super();
		this.splash = splash;
	}
	
	@Override
	public final void run() {
		splash.loadResources();
	}
	
}
