/*
 * Posted by ExchangeClickListener. It sends request 1402 with the reward adapter as the listener,
 * so the adapter's onResult handles the exchange reply.
 */
package com.belleria.war2victory.game.ui.task;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class RewardRemoveRunnable implements Runnable {

	final ExchangeClickListener listener;

	RewardRemoveRunnable(ExchangeClickListener exchangeclicklistener) {
		listener = exchangeclicklistener;
	}

	@Override
	public final void run() {
		NetManager.getInstance().subscribe(listener.adapter,
				GameActivity.activeInstance, new int[] {
					 1402 });
	}
}
