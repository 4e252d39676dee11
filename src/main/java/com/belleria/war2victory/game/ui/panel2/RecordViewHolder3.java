/*
 * Holds the five column text views of a record row, in the order RecordListAdapter2 fills them.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class RecordViewHolder3 {
	TextView[] cellViews;
	
	/// Method section(s)
	RecordViewHolder3(RecordListAdapter2 adapter) { // NOPMD
		super();
		this.owner = adapter;
	}
	
	/// Member section(s)
	final RecordListAdapter2 owner;
}
