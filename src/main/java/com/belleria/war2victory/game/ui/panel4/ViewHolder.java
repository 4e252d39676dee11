/*
 * Holds the icon, the three text views and the action button of one paged-list item row, stored as
 * the row's tag so rebinding skips the lookups.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView			iconView;
	TextView			nameView;
	TextView			labelView;
	TextView			descView;
	Button				actionButton;
	final PagedListAdapter	adapter;

	private ViewHolder(final PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Delegates to the private constructor; the byte value is not stored.
	 */
	ViewHolder(final PagedListAdapter adapter, final byte b) {
		this(adapter);
	}
}
