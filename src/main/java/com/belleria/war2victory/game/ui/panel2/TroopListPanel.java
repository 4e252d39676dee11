/*
 * Bottom-bar page whose content is a ListView fed by a CardListAdapter, built from the given
 * ValueCallback, the provider's X and Y position and an id. The page has no footer and its refresh
 * does nothing.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.framework.view.CommonLayouts;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class TroopListPanel extends BottomBarPage {
	/**
	 * Holds the CardListAdapter despite its name; the ListView itself is local to
	 * createContentView.
	 */
	private CardListAdapter listView;
	private final ValueCallback source;
	private CampTabHost provider;
	private long id;

	public TroopListPanel(Context context, CampTabHost provider,
			ValueCallback source, long id) {
		super(context, provider);
		this.provider = provider;
		this.source = source;
		this.id = id;
		this.setTitleRes(StringIds2.troopListPanelTitle);
		this.build();
	}

	@Override
	public final View createFooterView() {
		return null;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		RelativeLayout layout = new RelativeLayout(this.getContext());
		layout.setLayoutParams(CommonLayouts.fillParams);
		this.listView = new CardListAdapter(this.getContext(), this,
				this.source, this.provider.getPosX(), this.provider.getPosY(),
				this.id);
		ListView listView = ListViewFactory.createListView(this.listView);
		// Rows are separated by a 1-pixel divider, and the list's container fills the page through
		// fillParams.
		listView.setDividerHeight(1);
		layout.addView(listView);
		return layout;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
