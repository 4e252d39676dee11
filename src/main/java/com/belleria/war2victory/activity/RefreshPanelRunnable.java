/*
 * Runnable that calls showWait on the stored activity's worldView when run, so that call can be
 * deferred.
 */
package com.belleria.war2victory.activity;

/**
 * 刷新面板
 */
final class RefreshPanelRunnable implements Runnable {
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	RefreshPanelRunnable(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void run() {
		activity.worldView.showWait();
	}
}
