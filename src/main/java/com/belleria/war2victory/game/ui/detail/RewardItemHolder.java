/*
 * Caches a reward row's two text views so RewardListAdapter can refill recycled rows without
 * looking them up again.
 */
package com.belleria.war2victory.game.ui.detail;

import android.widget.TextView;

final class RewardItemHolder {
	
	final RewardListAdapter owner;
	
	TextView title, count;
	
	RewardItemHolder ( final RewardListAdapter adapter ) {
		super();
		
		owner = adapter;
	}

}
