/*
 * Button handler bound to one reward row. It sets the shared position to the entry's value and
 * quantity, then closes the page without sending a request.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.net.info.RewardEntry;

final class RewardActionListener implements View.OnClickListener {

	final RewardAdapter adapter;
	private final RewardEntry entry;

	RewardActionListener(RewardAdapter rewardadapter, RewardEntry rewardentry) {
		adapter = rewardadapter;
		entry = rewardentry;
	}

	@Override
	public final void onClick(View view) {
		// Value is the first coordinate and quantity is the second, matching the
		// "[value,quantity]" row label.
		adapter.panel.gameData.setPosition(entry.value, entry.quantity);
		BasePage.closeCurrent();
	}
}
