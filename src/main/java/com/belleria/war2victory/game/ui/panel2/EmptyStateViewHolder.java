/*
 * Holds the single text view of an empty-list row so the adapter can reuse it from the view tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class EmptyStateViewHolder {
	TextView textView;
	
	/// Method section(s)
	EmptyStateViewHolder(EmptyStateAdapter adapter) { // NOPMD
		super();
		this.owner = adapter;
	}

	/// Member section(s)
	final EmptyStateAdapter owner;
}
