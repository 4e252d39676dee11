/*
 * A tab whose header is an InfoBar and whose body is a ListView of goods from an ItemList, fed
 * through GoodsAdapter; clicking a row opens that record's detail page.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.game.item.ItemList;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

/**
 * 库存
 * 
 */
public final class GoodsTab extends TabPanel {
	private ListView listView;
	private InfoBar contentView;
	ItemList model = new ItemList();

	public GoodsTab(Context context, int mode) {
		super(context, mode);
	}

	@Override
	public final View createView() {
		contentView = new InfoBar(getContext());
		return contentView.getView();
	}

	@Override
	public final View createTabContent(String tag) {
		listView = ListViewFactory.createListView(new GoodsAdapter(getContext(), model));
		listView.setDividerHeight(8);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		return listView;
	}

	@Override
	public final void refresh3() {
		// Only the info bar is refreshed here; the goods list is not re-bound.
		contentView.refresh();
	}

}
