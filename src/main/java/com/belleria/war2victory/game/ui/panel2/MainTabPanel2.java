/*
 * Alliance tab that lists AllianceEntry records from the AllianceList message (type 930), with an
 * action button and a header toggle bound to the list's page flag. RecordAdapter renders the rows
 * from the data field, which refresh3 replaces through reloadData. A GameTimer observer,
 * registered when the tab content is built, increases each record's time between refreshes.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.AllianceEntry;
import com.belleria.war2victory.net.message.AllianceList;

import java.util.Observable;
import java.util.Observer;

public final class MainTabPanel2 extends TabPanel implements Observer
{
	private ToggleButton toggle;
	private RecordAdapter listPanel;
	Context context;
	AllianceList data;

	public MainTabPanel2(Context context)
	{
		super(context, StringIds2.allianceTabTitle);
		this.context = context;
		this.data = (AllianceList)NetManager.getInstance().getMessage(930);
	}

	@Override
	public final View createView()
	{
		View view = View.inflate(
			this.context, 
			LayoutIds2.allianceTabHeader,
			null);

		this.toggle = (ToggleButton)view.findViewById(ViewIds.allianceToggle);
		// The checked state is set before the listener is attached, so this initial sync does not
		// start ToggleCheckListener.
		this.toggle.setChecked(this.data.page == 1);
		this.toggle.setOnCheckedChangeListener(new ToggleCheckListener(this));

		Button button = (Button)view.findViewById(ViewIds.allianceActionButton);
		button.setOnClickListener(new OpenDialogClickListener2(this));
		button.setVisibility(View.VISIBLE);

		return view;
	}

	@Override
	public final View createTabContent(String tag)
	{
		this.listPanel = new RecordAdapter(this);
		
		int flags = 0x1 | 0x8;
		LinearLayout listView = ListViewFactory.buildPanelWithHeader(this.listPanel, flags);

		ListView listTitleView = (ListView)listView.getChildAt(1);
		// Child 1 of the built panel is taken as the list; its rows stay unclickable and act
		// through their own buttons.
		listTitleView.setClickable(false);

		GameTimer.getInstance().registerObserver(TimerIds.ID_5, this);

		return listView;
	}

	@Override
	public final void refresh3()
	{
		this.listPanel.reloadData();
		this.listPanel.notifyDataSetChanged();
		// CompoundButton.setChecked notifies its listener when the state changes, so a refresh
		// that flips page also runs ToggleCheckListener.
		this.toggle.setChecked(this.data.page == 1);
	}

	@Override
	public final void update(Observable observable, Object data)
	{
		// With no records there is nothing to advance or redraw, so the tick is skipped. Example:
		// a record at 5000 reads 6000 after one tick.
		if (this.data.records == null)
		{
			return;
		}

		if (this.data.records.size() == 0)
		{
			return;
		}

		// each timer tick advances every record's time by one second
		for (Object entry: this.data.records)
		{
			((AllianceEntry)entry).contribution += 1000L;
		}

		this.listPanel.notifyDataSetChanged();
	}
}
