/*
 * Caches the three text views of one ranking row so InfoListAdapter can rebind a recycled row
 * without new lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class InfoViewHolder {

	final InfoListAdapter adapter;

	/**
	 * New holder.<br>
	 * 新容器.<br>
	 */
	InfoViewHolder(InfoListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView descView;
	TextView countView;
}
