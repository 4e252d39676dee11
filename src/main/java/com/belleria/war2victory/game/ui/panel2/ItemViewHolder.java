/*
 * Per-row cache of the four mail row text views, created and filled by ItemAdapter.getView.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class ItemViewHolder {
	TextView typeText;
	TextView nameText;
	TextView detailText;
	TextView countText;
	final ItemAdapter owner;

	ItemViewHolder(ItemAdapter owner) {
		this.owner = owner;
	}
}
