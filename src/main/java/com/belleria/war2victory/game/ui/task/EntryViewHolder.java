/*
 * Per-row cache of the views EntryAdapter finds in a task entry row. It is kept as the row's tag
 * so that recycled rows skip findViewById.
 */
package com.belleria.war2victory.game.ui.task;

import android.widget.Button;
import android.widget.TextView;

final class EntryViewHolder {
	Button actionButton;
	final EntryAdapter adapter;
	TextView countView, descriptionView, extraView, orderView, summaryView, titleView, valueView;

	EntryViewHolder(EntryAdapter entryadapter) {
		adapter = entryadapter;
	}
}
