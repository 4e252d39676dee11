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
		// The world view is reloaded before the activity resumes.
		activity.worldView.reload();
		activity.resume();
	}
}
