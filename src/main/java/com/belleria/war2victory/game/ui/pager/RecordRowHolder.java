/*
 * Holds the six column TextViews of a RecordAdapter2 row, kept in the row's tag for reuse.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class RecordRowHolder {

	final RecordAdapter2 owner;
	TextView[] labels;

	RecordRowHolder(RecordAdapter2 owner) {
		this.owner = owner;
	}
}
