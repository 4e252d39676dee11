/*
 * Caches the three text views of an entry row; the byte argument of the package constructor is not
 * stored.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class EntryViewHolder
{
	final EntryListAdapter adapter;
	TextView nameView;
	TextView valueView;
	TextView countView;

	private EntryViewHolder(EntryListAdapter entryListAdapter) {
		this.adapter = entryListAdapter;
	}

	EntryViewHolder(EntryListAdapter entryListAdapter, byte unused) {
		this(entryListAdapter);
	}
}
