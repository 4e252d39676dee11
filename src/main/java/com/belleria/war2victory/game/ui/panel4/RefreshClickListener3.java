/*
 * Click handler on the paged list's header button that starts the 1068 page-list request through
 * PagedListAdapter.requestPageList.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class RefreshClickListener3 implements View.OnClickListener {
	final PagedListAdapter adapter;
	RefreshClickListener3(final PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		this.adapter.requestPageList();
	}
}
