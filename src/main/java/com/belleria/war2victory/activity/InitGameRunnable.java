/*
 * Sets up the game view in a fixed order: it releases caches, builds panels, shows the city,
 * refreshes panels, enters the game state and registers the observer.
 */
package com.belleria.war2victory.activity;

final class InitGameRunnable implements Runnable {
	
	final GameActivity activity;
	
	InitGameRunnable(GameActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
        activity.releaseGameCaches();
        activity.initPanels();
        activity.showCityView();
        activity.refreshAllPanels();
        activity.enterGameState();
        activity.registerObserver();
	}
	
}
