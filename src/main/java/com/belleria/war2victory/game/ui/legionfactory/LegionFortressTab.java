/*
 * Tab titled with the legion fortress string that shows a RecordListAdapter built over this tab.
 * The constructor caches packet 961 in the package-visible data field. createTabContent builds a
 * new adapter and ListView on every call, with no divider and no vertical fading edge. refresh3
 * only logs an analytics event through FlurryAgent.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ResourceStatusMessage;

public final class LegionFortressTab extends TabPanel {

	private ListView listView;
	ResourceStatusMessage data;
	ReinforceTabView parent;
	
	public LegionFortressTab(ReinforceTabView parent) {
		super(parent.getContext());
		// The packet is read once here, so later changes to it are not picked up by this field.
		this.data = (ResourceStatusMessage) NetManager.getInstance().getPacket(961);
		this.parent = parent;
		this.setTextRes(StringIds2.legionFortress);
	}

	@Override
	public final View createView() {
		return null;
	}
    
	@Override
	public final View createTabContent(final String label) {
		
		// Each call replaces listView with a newly created list and adapter.
		this.listView = ListViewFactory.createListView(new RecordListAdapter(this));
		this.listView.setVerticalFadingEdgeEnabled(false);
		this.listView.setDividerHeight(0);
		this.listView.setVerticalFadingEdgeEnabled(false);
		
		return this.listView;
	}

	@Override
	public final void refresh3() {
		FlurryAgent.logEvent("LegionFacotryFortressTab");
	}
}
