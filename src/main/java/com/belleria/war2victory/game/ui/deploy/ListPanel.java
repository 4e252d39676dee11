/*
 * Bottom-bar page listing rows from a TargetListAdapter inside a full-size relative layout.
 * Tapping a row hands the chosen UnitInfo to the supplied ValueCallback and leaves the page. The
 * page has no footer, and its refresh and transition hooks do nothing.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.framework.view.CommonLayouts;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class ListPanel extends BottomBarPage {

	/**
	 * Read by ListItemClickListener on every tap.
	 */
	final ValueCallback callback;
	TargetListAdapter adapter;

	public ListPanel(Context context, BasePage listener,
			ValueCallback callback) {
		super(context, listener);

		this.callback = callback;

		this.build();

		this.setTitleRes(StringIds2.listPanelTitle);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onTransitionEnd() {
	}

	@Override
	public View createFooterView() {
		// Returning null means the page supplies no footer view.
		return null;
	}

	@Override
	public View createContentView() {
		RelativeLayout view = new RelativeLayout(
				getContext());
		view.setLayoutParams(CommonLayouts.fillParams);

		adapter = new TargetListAdapter(getContext());

		ListView listView = ListViewFactory.createListView(adapter);

		// Divider height is given in pixels.
		listView.setDividerHeight(1);
		listView.setOnItemClickListener(new ListItemClickListener(this));

		view.addView(listView);

		return view;
	}
}
