/*
 * Tab that shows the troop action list. The constructor builds a TroopActionAdapter over the page
 * and a divider-less list view from the factory, and createTabContent returns that same list view.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class TroopListTab extends TabPanel {
	BaseAdapter adapter;
	private ListView listView;
	private TroopPage page;

	public TroopListTab(TroopPage page) {
		super(page.getContext());
		this.page = page;
		adapter = new TroopActionAdapter(this.page);
		listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(0);
		listView.setClickable(false);
		listView.setLongClickable(false);
	}

	/**
	 * Returns null; the tab's content comes from createTabContent instead.
	 */
	@Override
	public final View createView() {
		return null;
	}

	public final void refreshList() {
		adapter.notifyDataSetChanged();
		listView.invalidate();
	}

	@Override
	public final View createTabContent(String tag) {
		return listView;
	}

	/**
	 * Scrolls back to the first row before refreshing, so a rebuilt list starts at its top.
	 */
	@Override
	public final void refresh3() {
		listView.setSelection(0);
		refreshList();
	}
}
