/*
 * A tab showing an InfoBar above a ListView backed by SubListAdapter, keeping the sortMode passed
 * to the constructor. refresh3 updates the bar, reloads the adapter and tells the list its data
 * changed.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.c.b.protocol.TroopRecord;

/**
 * Tab
 * 
 */
public final class ListTab extends TabPanel {

	private ListView listView;
	protected final int typeA = 0;
	protected final int typeB = 8;
	protected final int typeC = 1;

	protected int sortMode;
	private InfoBar infoBar;

	/**
	 * 构造函数
	 */
	public ListTab(Context context, int layoutId, int mode) {
		super(context, layoutId);
		this.sortMode = mode;
	}

	@Override
	public final View createView() {
		infoBar = new InfoBar(getContext());
		return infoBar.getView();
	}

	/**
	 * 绑定点击
	 */
	protected final void bindClickListener(View view, TroopRecord listing) {
		// Each call attaches a new ListingClickListener carrying this tab and the given listing.
		view.setOnClickListener(new ListingClickListener(this,listing));
	}

	@Override
	public final View createTabContent(String tag) {
		listView = ListViewFactory.createListView(new SubListAdapter(this));
		listView.setDividerHeight(8);
		return listView;
	}

	@Override
	public final void refresh3() {
		infoBar.refresh();
		// The cast holds because createTabContent installs a SubListAdapter; refresh3 needs
		// createView and createTabContent to have run first, or infoBar and listView are null.
		SubListAdapter adapter = (SubListAdapter) listView.getAdapter();
		adapter.reload();
		adapter.notifyDataSetChanged();
	}
}
