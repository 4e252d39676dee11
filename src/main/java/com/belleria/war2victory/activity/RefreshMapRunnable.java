/*
 * Runnable that calls showAnimation on the stored activity's worldView when run, so that call can
 * be scheduled rather than made directly.
 */
package com.belleria.war2victory.activity;

/**
 * 地图界面刷新
 */
final class RefreshMapRunnable implements Runnable {
	
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	RefreshMapRunnable(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void run() {
		activity.worldView.showAnimation();
	}
}
