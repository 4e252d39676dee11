/*
 * The trade tab panel. createView inflates a view whose buy button opens a SelectDialog, and
 * createTabContent builds a list of four trade types whose rows open a BatchDialog. The listeners
 * read context and callback from this tab, and refresh3 redraws the list.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class TradeTabView extends TabPanel
{
	Context context;
	TradeDialog callback;
	private TypeListAdapter listAdapter;

	public TradeTabView(Context context, TradeDialog callback)
	{
		super(context, StringIds2.fU);

		this.context = context;
		this.callback = callback;
	}

	@Override
	public final View createView()
	{
		View view = View.inflate(this.context, LayoutIds2.af, null);

		((Button)view.findViewById(ViewIds.ye)).setOnClickListener(new BuyClickListener(this));

		return view;
	}

	@Override
	public final View createTabContent(String tabName)
	{
		// A new adapter is made each time tab content is created, and refresh3 uses the latest
		// one.
		this.listAdapter = new TypeListAdapter(this);

		ListView listView = ListViewFactory.createListView(this.listAdapter);
		// This sets an 8-pixel gap between the trade type rows.
		listView.setDividerHeight(8);
		listView.setOnItemClickListener(new OrderItemClickListener(this));

		return listView;
	}

	@Override
	public final void refresh3()
	{
		// This needs createTabContent to have run first, since listAdapter is only assigned there.
		this.listAdapter.notifyDataSetChanged();
	}
}
