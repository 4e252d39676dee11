/*
 * Tab panel whose content is a list backed by an ArmyInfoAdapter, with a CityIconItemClickListener
 * for item clicks. createView returns null; the list is built in createTabContent. refresh3
 * reloads the adapter, notifies it and logs an analytics event.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class CityListTab extends TabPanel {

	private ListView list;

	public CityListTab(final Context context, final int textId) {
		super(context, textId);
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.page.TabPanel#createView()
	 */
	@Override
	public View createView() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.TabHost.TabContentFactory#createTabContent(java.lang.String)
	 */
	@Override
	public View createTabContent(final String arg0) {
		list = ListViewFactory.createListView(new ArmyInfoAdapter(this));
		list.setVerticalFadingEdgeEnabled(false);
		list.setDividerHeight(8);
		list.setOnItemClickListener(new CityIconItemClickListener(this));
		return list;
	}

	@Override
	public void refresh3() {
		// list is assigned only in createTabContent, so refresh3 needs that to have run first, or
		// list is null here.
		final ArmyInfoAdapter adapter = (ArmyInfoAdapter) list.getAdapter();
		adapter.loadData();
		adapter.notifyDataSetChanged();
		FlurryAgent.logEvent("CityIcon_AllCitiesInfo");
	}
}
