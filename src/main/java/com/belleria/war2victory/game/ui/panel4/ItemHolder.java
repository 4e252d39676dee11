/*
 * View holder stored as each row's tag by SchoolListAdapter, so recycled rows reuse the already
 * looked-up text and button views.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.widget.Button;
import android.widget.TextView;

final class ItemHolder {
    final SchoolListAdapter adapter;
	TextView nameView;
	TextView descView;
	TextView titleText;
	Button actionButton;
	Button upgradeButton;
	Button refreshButton;
	
	ItemHolder(final SchoolListAdapter adapter) {
		this.adapter = adapter;
	}
}
