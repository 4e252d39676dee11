/*
 * Caches a record row's three text views and button so RecordAdapter can rebind recycled rows.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class RecordViewHolder2
{
	final RecordAdapter adapter;
	TextView nameView;
	TextView valueView;
	Button button;
	TextView countView;

	RecordViewHolder2(RecordAdapter adapter)
	{
		this.adapter = adapter;
	}
}
