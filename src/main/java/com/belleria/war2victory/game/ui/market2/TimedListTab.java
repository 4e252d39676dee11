/*
 * A tab showing an InfoBar above a MarketListAdapter list that is re-requested over the network on
 * a timer. onTick counts calls and requests message 730 on every 121st call.
 * TimedListRefreshListener then calls refreshList when the request succeeds.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;

public final class TimedListTab extends TabPanel {
	/**
	 * Number of onTick calls since the last request.
	 */
	private int tickCount = 0;
	protected final int typeA = 0;
	protected final int typeB = 8;
	protected final int typeC = 1;

	protected int pageSize = 3;
	private MarketListAdapter adapter;
	private InfoBar infoBar;

	public TimedListTab(Context context, int mode) {
		super(context, mode);
	}

	final void refreshList() {
		infoBar.refresh();

		// adapter stays null until createTabContent runs, so a refresh before then only touches
		// the info bar.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final View createView() {
		infoBar = new InfoBar(getContext());
		return infoBar.getView();
	}

	public final void onTick() {
		++tickCount;

		// The check is strictly greater, so the counter reaches 121 before the request fires and
		// the counter resets to 0.
		if (tickCount > 120) {
			tickCount = 0;
			NetManager.getInstance().request(new TimedListRefreshListener(this),
					GameActivity.activeInstance, new int[] {
						730 
					});
		}
	}

	@Override
	public final View createTabContent(String tag) {
		adapter = new MarketListAdapter(getContext(), getListener());
		ListView listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(8);
		listView.setDivider(getContext().getResources().getDrawable(DrawableIds.list_divider)
				);
		return listView;
	}

	@Override
	public final void refresh3() {
		refreshList();
	}

}
