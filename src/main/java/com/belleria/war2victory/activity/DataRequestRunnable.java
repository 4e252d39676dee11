/*
 * Sends one network request for the message ids 10007 and 1608. The activity's dataUpdater is
 * passed as both callback arguments.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.net.NetManager;

final class DataRequestRunnable implements Runnable {
	
	final GameActivity activity;
	
	DataRequestRunnable(GameActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
        NetManager.getInstance().request(activity.dataUpdater, activity.dataUpdater, new int[] {
            10007, 1608
        });
	}
	
}
