/*
 * Second tab of PopupDialog, listing cities from the shared packet 812. ContentAdapter draws rows
 * from that packet, ContentClickListener passes taps to onItemSelected, and refreshTab redraws the
 * list. A selected city opens a QueueItemView when one of the first heroCount heroes belongs to
 * it; otherwise it opens a DetailView.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.SoldierInfo;

public final class TabContent extends TabPanel {
	
	private ListView listView;
	/**
	 * Fetched once at construction and shared by the adapter and the selection logic.
	 */
	final ExtendedBattleMessage list = (ExtendedBattleMessage) NetManager.getInstance().getPacket(812);
	
	final Context tabContext;	
	private final PopupDialog host;
	
	private final ContentAdapter adapter;
	
	public TabContent(final Context context, final PopupDialog dialog) {
		
		super(context, StringIds2.cityTabTitle);
		this.tabContext = context;
		this.host = dialog;
		this.adapter = new ContentAdapter(this);
		
	}
	
	@Override
	public final View createView() {
		
		return null;
		
	}
	
	public final void onItemSelected(final int index) {
		
		// With heroCount zero or below, the search is skipped and the detail view opens.
		if (this.list.heroCount > 0) {
			
			for (int i = 0; i < this.list.heroCount; i ++) {
				
				// A hero belongs to the city when its x equals the city's id; the first match
				// wins.
				if (((CityInfo) this.list.soldiers.get(index)).id == ((SoldierInfo) this.list.heroes.get(i)).x) {
					
					(new QueueItemView(this.tabContext, this.host, index, i)).restore();
					return;
					
				}
				
			}
			
		}
		
		(new DetailView(this.tabContext, index, this.host)).restore();
		
	}
	
	public final View getSelectedView() {
		
		// Returns the first visible child of the list, or null before createTabContent has built
		// it.
		if (this.listView != null) { return this.listView.getChildAt(0); }
		else { return null; }
		
	}
	
	@Override
	public final View createTabContent(final String tag) {
		
		listView = ListViewFactory.createListView(adapter);
		listView.setDividerHeight(8);
		listView.setOnItemClickListener(new ContentClickListener(this));
		return listView;
		
	}
	
	@Override
	public final void refreshTab() {
		
		this.adapter.notifyDataSetChanged();
		
	}
	
}
