package com.belleria.war2victory.activity;

/**
 * 重载
 */
final class ReloadRunnable implements Runnable {

	/**
	 * 类实例
	 */
	final GameActivity activity;

	ReloadRunnable(final GameActivity actvity) {
		this.activity = actvity;
	}

	@Override
	public final void run() {
		// The event animation is taken down before the activity resumes.
		activity.worldView.hideAll();
		activity.resume();
	}
}
