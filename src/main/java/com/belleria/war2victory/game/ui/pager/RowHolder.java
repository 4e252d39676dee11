/*
 * Holds the label TextViews of a RankingAdapter row for reuse through the row's tag.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class RowHolder {

	final RankingAdapter owner;
	TextView[] labels;

	RowHolder(RankingAdapter owner) {
		this.owner = owner;
	}
}
