/*
 * Tab that shows a FactoryAdapter in one ListView, built in the constructor with 8-pixel dividers
 * and a FactoryItemClickListener. createTabContent returns that same ListView each time. refresh3
 * and refresh notify the adapter, scroll to the first row and invalidate the list.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class FactoryListTab extends TabPanel {

	public ListView listView;
	public FactoryAdapter adapter;
	ReinforceTabView parent;
	
	public FactoryListTab(ReinforceTabView parent) {
		super(parent.getContext());
		this.parent = parent;
		
		setTextRes(StringIds2.factoryListTitle);
		adapter = new FactoryAdapter(parent);
		listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(8);
		listView.setOnItemClickListener(new FactoryItemClickListener(this));
	}

	@Override
	public final View createView() {
		return null;
	}	
	
	/**
	 * The list scrolls back to the top after the data is rebound.
	 */
	public final void refresh() {
		adapter.notifyDataSetChanged();
		listView.setSelection(0);
		listView.invalidate();
	}		
    
	@Override
	public final View createTabContent(final String label) {
		return listView;
	}

	@Override
	public final void refresh3() {
		refresh();
	}
}
