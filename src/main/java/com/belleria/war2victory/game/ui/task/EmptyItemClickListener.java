/*
 * An item-click listener for the reward list that does nothing. Row actions come from the buttons
 * that RewardAdapter binds into each row.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;
import android.widget.AdapterView;

final class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final RewardTabPanel panel;
	
	EmptyItemClickListener(RewardTabPanel rewardtabpanel) {
		panel = rewardtabpanel;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
	}
}
