/*
 * Declares four lifecycle hooks: create, resume, pause and destroy.
 */
package com.belleria.war2victory.game.control;

public interface LifecycleCallbacks {

	public void onCreate();
	public void onResume();
	public void onPause();
	public void onDestroy();
}
