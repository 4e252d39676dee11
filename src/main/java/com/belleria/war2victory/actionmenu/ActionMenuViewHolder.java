/*
 * Caches one menu item's label and icon views; it is stored as the item view's tag so recycled
 * views skip lookups.
 */
package com.belleria.war2victory.actionmenu;

import android.widget.ImageView;
import android.widget.TextView;

final class ActionMenuViewHolder {

	final ActionMenuAdapter adapter;
	TextView label;
	ImageView icon;

	ActionMenuViewHolder(final ActionMenuAdapter adapter) {
		this.adapter = adapter;
	}

}
