/*
 * Holds one row's child views. They are found once when the row is inflated and stored as its tag
 * so that reused rows skip the lookups.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class RowViewHolder {
	CheckBox checkBox;
	TextView titleText;
	TextView subtitleText;
	TextView quantityText;
	ImageView iconView;
	Button actionButton;

	final SelectableListAdapter owner;

	RowViewHolder(final SelectableListAdapter parent) {
		owner = parent;
	}
}
