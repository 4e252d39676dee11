/*
 * Caches the five views of one reward row so RewardListAdapter can reuse inflated rows without
 * looking them up again.
 */
package com.belleria.war2victory.game.ui.quests;

import android.widget.ImageView;
import android.widget.TextView;

final class RewardViewHolder {
	
    final RewardListAdapter owner;

    TextView secondValueView;
	TextView unitView;
	ImageView icon;
	TextView titleView;
	TextView valueView;

	RewardViewHolder(RewardListAdapter owner)
	{
		this.owner = owner;
	}
}
