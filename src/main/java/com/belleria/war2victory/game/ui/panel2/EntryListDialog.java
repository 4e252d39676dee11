/*
 * Bottom-bar page that shows the title entries in a list with no footer; refresh reloads the
 * adapter from the current message data.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class EntryListDialog extends BottomBarPage
{
	private EntryListAdapter adapter;

	public EntryListDialog(Context context, BasePage basePage)
	{
		super(context, basePage);
		this.setTitleRes(StringIds2.entryListTitle);
		this.build();
	}

	@Override
	public final View createFooterView()
	{
		return null;
	}

	@Override
	public final void refresh()
	{
		// adapter is only assigned in createContentView, so refresh depends on that method having
		// run.
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public final View createContentView()
	{
		ViewGroup viewGroup = (ViewGroup)View.inflate(
			this.getContext(),
			LayoutIds2.entryListContent,
			null);

		// ListViewFactory builds the list, which is added to the inflated content layout; the
		// adapter loads its data as it is created.
		ListView list = ListViewFactory.createEmptyListView();

		this.adapter = new EntryListAdapter(this.getContext());
		list.setAdapter(this.adapter);

		viewGroup.addView(list);

		return viewGroup;
	}

	@Override
	public final void onTransitionEnd() {}
}
