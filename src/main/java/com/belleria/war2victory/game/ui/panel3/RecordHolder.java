/*
 * Holds a RecordAdapter row's icon, name and value views, stored as the row's tag for reuse.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.widget.ImageView;
import android.widget.TextView;

final class RecordHolder {
	final RecordAdapter owner;

	RecordHolder(RecordAdapter adapter) {
		this.owner = adapter;
	}

	ImageView icon;
	TextView nameView;
	TextView valueView;
}
