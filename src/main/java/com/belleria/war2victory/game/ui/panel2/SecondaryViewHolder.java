/*
 * Caches the name and time text views of an item row so SecondaryListAdapter can reuse them from
 * the view tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class SecondaryViewHolder {
	/// Method section(s)
	SecondaryViewHolder(SecondaryListAdapter adapter) { // NOPMD
		super();
		
		this.owner = adapter;
	}

	/// Member section(s)
	final SecondaryListAdapter owner;
	
	TextView titleView;
	TextView valueView;
}
