/*
 * Page that shows an ItemListAdapter in a ListView with a divider and no footer view; showOwn
 * picks which of the adapter's two lists is shown.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class ItemListPanel extends BottomBarPage {
	private ItemListAdapter adapter;

	private boolean showOwn;

	@Override
	public final View createFooterView() {
		return null;
	}


	@Override
	public final void refresh() {
		// The adapter exists only once createContentView has run.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onTransitionEnd() {
	}

	public ItemListPanel(Context context, BasePage parentPage, boolean aShowOwn) {
		super(context, parentPage);

		// Set before build(), as createContentView reads it to choose the adapter's list.
		showOwn = aShowOwn;

		setTitleRes(StringIds2.itemListTitle);

		build();
	}


	@Override
	public final View createContentView() {

		ListView listView = ListViewFactory.createEmptyListView();

		this.adapter = new ItemListAdapter(getContext(), this.showOwn);
		// ItemClickListener puts this page into its message, so it is set before the adapter is
		// attached and rows are bound.
		this.adapter.parentPanel = this;
		listView.setAdapter(this.adapter);
		listView.setDivider(getContext().getResources().getDrawable(DrawableIds.listDivider));

		return listView;
	}

}
