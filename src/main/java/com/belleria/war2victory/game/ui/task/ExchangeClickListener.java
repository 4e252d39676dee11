/*
 * Exchange button handler for one reward row. It shows the overlay, puts the entry's item id into
 * the 1402 packet, removes the entry from the adapter's list, and posts the actual send to run
 * later on the current thread's looper.
 */
package com.belleria.war2victory.game.ui.task;

import android.os.Handler;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.IntPacket;
import com.belleria.war2victory.io.net.info.RewardEntry;

final class ExchangeClickListener implements View.OnClickListener {
	final RewardAdapter adapter;
	
	private final RewardEntry entry;

	ExchangeClickListener(RewardAdapter rewardadapter, RewardEntry rewardentry) {
		adapter = rewardadapter;
		entry = rewardentry;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.activeInstance.showOverlay();
		IntPacket intpacket = (IntPacket) NetManager.getInstance().getPacket(
				1402);
		intpacket.setValue(entry.itemId);
		if (entry != null) {
		adapter.rewards.remove(entry);
		}
		// Once run, RewardRemoveRunnable subscribes the adapter for 1402, so the adapter's
		// onResult hides the overlay and refreshes the list.
		new Handler().post(new RewardRemoveRunnable(this));
	}
}
