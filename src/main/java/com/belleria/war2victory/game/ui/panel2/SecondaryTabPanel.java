/*
 * Rank tab that shows ItemAdapter2's list with no header view; refresh3 only redraws, so the rows
 * show whatever the adapter's RankList holds at that time.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class SecondaryTabPanel extends TabPanel
{
	private ItemAdapter2 adapter;
	Context context;

	public SecondaryTabPanel(Context context)
	{
		super(context, StringIds2.rankTabTitle);

		this.context = context;
		this.adapter = new ItemAdapter2(this);
	}

	@Override
	public final View createView()
	{
		return null;
	}

	@Override
	public final View createTabContent(String tag)
	{
		LinearLayout layout = ListViewFactory.buildPanelWithHeader(this.adapter, 6);

		ListView list = (ListView)layout.getChildAt(1);
		// A zero cache color hint, no divider and a fully transparent selector leave row
		// backgrounds and spacing to the row layout.
		list.setCacheColorHint(0);
		list.setDividerHeight(0);
		list.setSelector(new ColorDrawable(0));

		return layout;
	}

	@Override
	public final void refresh3()
	{
		this.adapter.notifyDataSetChanged();
	}
}
