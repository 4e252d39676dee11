/*
 * Keeps one row's views and the id of the item it shows, reused through the row's tag.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class StationRowHolder {
	final StationListAdapter owner;
	TextView[] texts;
	ImageView icon;
	CheckBox checkBox;
	long id;

	StationRowHolder(StationListAdapter o) {
		// -1 until getView binds an item to the row.
		this.id = -1L;
		this.owner = o;
	}
}
