/*
 * Per-row cache of the reward name text and its two buttons, stored as the row's tag by
 * RewardAdapter.
 */
package com.belleria.war2victory.game.ui.task;

import android.widget.Button;
import android.widget.TextView;

final class RewardViewHolder {
	Button cancelButton, exchangeButton;
	final RewardAdapter adapter;
	TextView nameView;
	
	RewardViewHolder(RewardAdapter rewardadapter) {
		adapter = rewardadapter;
	}
}
