/*
 * Click handler for the refresh button of an empty school row; it calls the adapter's requestList.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {
    final SchoolListAdapter adapter;
	
	RefreshClickListener2(final SchoolListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		this.adapter.requestList();
	}
}
