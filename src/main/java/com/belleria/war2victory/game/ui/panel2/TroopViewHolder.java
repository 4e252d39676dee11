/*
 * Per-row cache of the troop row's icon and four text views, created and filled by
 * TroopListAdapter.getView.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.ImageView;
import android.widget.TextView;

final class TroopViewHolder {
	ImageView iconView;
	TextView nameText;
	TextView countText;
	TextView levelText;
	TextView descText;
	final TroopListAdapter owner;

	TroopViewHolder(TroopListAdapter owner) {
		this.owner = owner;
	}
}
