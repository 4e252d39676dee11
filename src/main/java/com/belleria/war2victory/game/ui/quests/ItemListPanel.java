/*
 * Bottom-bar page listing entries through ItemListAdapter, opened from a QuestListPanel whose
 * callback it shares. After a successful item request, the adapter refreshes that parent's list
 * and closes this page. No footer view is supplied.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class ItemListPanel extends BottomBarPage {

	QuestListPanel parentPanel;

	public ItemListPanel(Context context, QuestListPanel parentPanel) {
		super(context, parentPanel.callback);
		// parentPanel is assigned before build runs.
		this.parentPanel = parentPanel;
		this.build();
		this.setTitleRes(StringIds2.oI);
	}

	@Override
	public final void onTransitionEnd() {

	}

	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		// A new adapter is made for each content view, taking packet 970's entries as they are at
		// that moment.
		ItemListAdapter adapter = new ItemListAdapter(this, this
				.getContext());
		ListView listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(8);
		listView.setVerticalFadingEdgeEnabled(false);
		return listView;
	}

	@Override
	public final View createFooterView() {
		return null;
	}
}
