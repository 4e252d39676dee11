/*
 * Second tab of ExchangePage, listing rewards through RewardAdapter. Creating the content creates
 * a new adapter, which requests 1401 at once, so each createTabContent call sends that request
 * again.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.map.GameData;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class RewardTabPanel extends TabPanel {
	ListView listView;
	final GameData gameData;
	
	public RewardTabPanel(Context ctx, GameData gamedata) {
		super(ctx);
		gameData = gamedata;
		setTextRes(StringIds2.rewardTabTitle);
	}

	@Override
	public final View createTabContent(String s) {
		ListView listview = ListViewFactory
				.createListView(new RewardAdapter(this));
		listview.setOnItemClickListener(new EmptyItemClickListener(this));
		listview.setFocusable(false);
		listview.setDividerHeight(0);
		// RewardAdapter reaches the list through this field when refreshing, so the field is set
		// in the same call that creates the adapter.
		listView = listview;
		return listview;
	}

	@Override
	public final View createView() {
		return null;
	}

	@Override
	public final void refreshContent() {
	}
}
