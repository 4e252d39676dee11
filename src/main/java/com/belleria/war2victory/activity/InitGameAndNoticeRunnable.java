/*
 * Runs the same setup sequence as InitGameRunnable, then checks for and shows a notice, and
 * finally calls the static startGame with this activity.
 */
package com.belleria.war2victory.activity;

final class InitGameAndNoticeRunnable implements Runnable {
	
	final GameActivity activity;
	
	InitGameAndNoticeRunnable(GameActivity activity) {
		this.activity = activity;
	}

	public final void run() {
        activity.releaseGameCaches();
        activity.initPanels();
        activity.showCityView();
        activity.refreshAllPanels();
        activity.enterGameState();
        activity.registerObserver();
        activity.checkAndShowNotice();
        GameActivity.startGame(activity);
	}
	
}
