/*
 * Builds a tab that lists squad entries through an ItemListAdapter2 created once in the
 * constructor. The footer button opens a MessageInputDialog built with mode 2. refresh3 only tells
 * the adapter its data changed, and the adapter rereads the shared SquadList on each call.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ListTabPanel extends TabPanel
{
    /**
     * Read by the adapter to inflate rows and by the footer listener to show the dialog.
     */
    Context      context;

	private final ItemListAdapter2 adapter;
	private final byte			   owner	 = 2;

	public ListTabPanel(final Context c)
	{
		super(c, StringIds2.listTabTitle);
		context = c;
		adapter = new ItemListAdapter2(this);
	}

	@Override
	public final View createView()
	{
		final View container = View.inflate(context, LayoutIds2.listTabFooter, null);

		final Button button = (Button) container.findViewById(ViewIds.footerButton);

		button.setOnClickListener(new OpenDialogClickListener(this));
		button.setText(StringIds2.listTabButtonText);

		return container;
	}

	@Override
	public final View createTabContent(final String title)
	{
		// The factory builds a panel with a header around the adapter. The call below takes child
		// 1 as the ListView, so the factory's layout must keep the list at that index.
		final LinearLayout container = ListViewFactory.buildPanelWithHeader(adapter, 7);

		final ListView listView = (ListView) container.getChildAt(1);
		// Transparent cache hint and selector, plus no divider height, keep row backgrounds
		// unchanged while scrolling or pressed.
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		return container;
	}

	@Override
	public final void refresh3()
	{
		// Redraws the visible rows from the current contents of the SquadList.
		adapter.notifyDataSetChanged();
	}
}
