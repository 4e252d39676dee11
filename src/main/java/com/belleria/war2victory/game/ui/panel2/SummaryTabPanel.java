/*
 * Shows a summary tab: a title row with the map name and a list of units, both from MapInfoMessage
 * 901. createView returns null, so this tab has no footer. createTabContent finds the views inside
 * the title and list sections, wires the open and upgrade buttons, attaches a SummaryListAdapter
 * and fills everything. refresh3 refills later, and it needs createTabContent to have run first
 * because it uses the views that method sets.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapInfoMessage;

public final class SummaryTabPanel extends TabPanel implements TableData
{
    private TextView		  titleView;
	private ListView		  summaryList;
	private TextView		  emptyTitleView;
	private TextView		  emptyListView;
	private SummaryListAdapter summaryAdapter;
    Context     context;
    private LinearLayout titleRow;


	public SummaryTabPanel(final Context context)
	{
		super(context, StringIds2.infoTabTitle);
		this.context = context;
	}

	/**
	 * An empty or null mapName hides the title row and shows the empty title text. A kind above 0
	 * shows the list and refreshes the adapter. A kind of 0 or below shows the empty list text.
	 * Example: a named map with kind 0 shows the title but not the list.
	 */
	private void refreshSummary()
	{
		final MapInfoMessage unitList = (MapInfoMessage) NetManager.getInstance().getMessage(901);

		if (!TextUtils.isEmpty(unitList.mapName))
		{
			titleRow.setVisibility(View.VISIBLE);
			emptyTitleView.setVisibility(View.GONE);
			titleView.setText(unitList.mapName);
		}
		else
		{
			titleRow.setVisibility(View.GONE);
			emptyTitleView.setVisibility(View.VISIBLE);
		}

		if (unitList.kind > 0)
		{
			summaryAdapter.notifyDataSetChanged();
			summaryList.setVisibility(View.VISIBLE);
			emptyListView.setVisibility(View.GONE);
		}
		else
		{
			emptyListView.setVisibility(View.VISIBLE);
			summaryList.setVisibility(View.GONE);
		}
	}

	@Override
	public final View createView()
	{
		// Null means this tab adds no footer.
		return null;
	}

	@Override
	public final View createTabContent(final String title)
	{
		final View container = View.inflate(context, LayoutIds2.summaryTabContent, null);

		// Both sections use the emptyText id, so each lookup is scoped to its own section to get
		// the right view.
		this.emptyTitleView = (TextView) container.findViewById(ViewIds.titleSection).findViewById(ViewIds.emptyText);
		this.titleRow = (LinearLayout) container.findViewById(ViewIds.titleSection).findViewById(ViewIds.titleRow);
		this.titleView = (TextView) this.titleRow.findViewById(ViewIds.titleText);
		this.emptyListView = (TextView) container.findViewById(ViewIds.listSection).findViewById(ViewIds.emptyText);
		this.summaryList = (ListView) container.findViewById(ViewIds.listSection).findViewById(ViewIds.sectionList);

		// Transparent cache hint and selector with no dividers or fading edge, the same list
		// styling used by the other tabs.
		this.summaryList.setCacheColorHint(0);
		this.summaryList.setDividerHeight(0);
		this.summaryList.setSelector(new ColorDrawable(0));
		this.summaryList.setVerticalFadingEdgeEnabled(false);

		final Button openButton = (Button) this.titleRow.findViewById(ViewIds.openButton);
		final Button upgradeButton = (Button) container.findViewById(ViewIds.upgradeButton);
		openButton.setOnClickListener(new OpenPurchaseClickListener(this));
		upgradeButton.setOnClickListener(new OpenItemDialogClickListener(this));

		// The adapter must exist before refreshSummary, which calls notifyDataSetChanged on it.
		this.summaryAdapter = new SummaryListAdapter(this);
		this.summaryList.setAdapter(this.summaryAdapter);

		this.refreshSummary();

		return container;
	}

	@Override
	public final void refresh3()
	{
		this.refreshSummary();
	}
}
