/*
 * Tab that shows a list backed by QuestSlotAdapter, filling a RelativeLayout. It has no top-bar
 * view and nothing to refresh.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ListTab extends TabPanel {

	public ListTab(Context context) {
		super(context, StringIds.tabList);
	}

	@Override
	public final View createView() {
		return null;
	}

	@Override
	public final View createTabContent(String title) {
		RelativeLayout layout = new RelativeLayout(getContext());
		ListView listView = ListViewFactory.createListView(new QuestSlotAdapter(this));
		// A divider height of 0 removes the spacing between rows.
		listView.setDividerHeight(0);
		// -1 is MATCH_PARENT for both width and height, so the list fills the layout.
		layout.addView(listView, new ViewGroup.LayoutParams(-1, -1));
		return layout;
	}

	@Override
	public final void refresh3() {
		// Do nothing
	}
}
