/*
 * Caches the four child views of a ranking row: the name, level and guild texts plus the action
 * button. The adapter rebinds them without new lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder5 {
	TextView nameView;
	TextView valueView;
	
	TextView statusView;
	Button actionButton;
	
	/// Method section(s)
	ItemViewHolder5(ItemListAdapter4 adapter) { // NOPMD
		super();
		this.owner = adapter;
	}
	
	/// Member section(s)
	final ItemListAdapter4 owner;
}
