/*
 * Adapter that draws each TroopEntry of the shared message-2101 packet as a six-column row.
 * getCount reloads the entry list from the packet. getView uses the highlight colour for a row
 * when its level equals the packet's slotIndex or its troopId equals the packet's lastTime.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.city2.TroopEntry;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;

import java.util.ArrayList;

public final class RecordAdapter2 extends BaseAdapter {
	private Context context;
	/**
	 * Fetched once from NetManager in the constructor. Rows read troops, slotIndex and lastTime
	 * from it.
	 */
	TroopListPacket pageInfo;
	/**
	 * Untyped list of TroopEntry, reassigned from pageInfo.troops on every getCount call. getItem
	 * and getView read the list captured by the most recent call.
	 */
	ArrayList records;

	public RecordAdapter2(Context context) {

		this.context = context;
		pageInfo = (TroopListPacket) NetManager.getInstance()
				.getPacket(2101);
	}

	/**
	 * Reloading records here lets notifyDataSetChanged pick up a new troops list the next time the
	 * list asks for its count.
	 */
	public final int getCount() {

		records = pageInfo.troops;

		return records.size();
	}

	public final Object getItem(int position) {

		return records.get(position);
	}

	public final long getItemId(int position) {

		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		RecordRowHolder holder;

		// New rows look up their six TextViews once and keep them in a RecordRowHolder tag.
		// Recycled rows reuse that holder.
		if (view == null) {

			view = LayoutInflater.from(context).inflate(LayoutIds2.recordListItem, null);
			holder = new RecordRowHolder(this);

			// Column order is level, name, type, owner, end time and status, and labels[i] matches
			// e[i].
			final int[] e = new int[] {ViewIds.recordLevelText,ViewIds.recordNameText,
					ViewIds.recordTypeText,ViewIds.recordOwnerText,ViewIds.recordEndTimeText,ViewIds.recordStatusText};

			holder.labels = new TextView[e.length];

			for (int i = 0; i < e.length; i++) {
				holder.labels[i] = (TextView) view.findViewById(e[i]);
			}

			view.setTag(holder);
		} else {

			holder = (RecordRowHolder) view.getTag();
		}

		// Entries matching the packet's own slot or troop are highlighted
		if(((TroopEntry)records.get(position)).level==pageInfo.slotIndex){
			for (int i = 0; i < holder.labels.length; i++) {
				holder.labels[i].setTextColor(context.getResources().getColor(ColorIds.highlightText));
			}
			holder.labels[0].setText(((TroopEntry)records.get(position)).level+"");
		}else if(((TroopEntry)records.get(position)).troopId==pageInfo.lastTime){
			for (int i = 0; i < holder.labels.length; i++) {
				holder.labels[i].setTextColor(context.getResources().getColor(ColorIds.highlightText));
			}
			holder.labels[0].setText(((TroopEntry)records.get(position)).level+"");
		}else{
			// Colour is set on every bind because a recycled row may still carry the highlight of
			// an earlier entry.
			for (int i = 0; i < holder.labels.length; i++) {
				holder.labels[i].setTextColor(context.getResources().getColor(ColorIds.normalText));
			}
			holder.labels[0].setText(((TroopEntry)records.get(position)).level+"");
		}
		
		
		holder.labels[1].setText(((TroopEntry)records.get(position)).name);
		
		// The entry's type is used directly as an index into UnitIdTables.emptyListG.
		holder.labels[2].setText(UnitIdTables.emptyListG[((TroopEntry)records.get(position)).type]);
		holder.labels[3].setText(((TroopEntry)records.get(position)).owner);
		holder.labels[4].setText(((TroopEntry)records.get(position)).endTime+"");
		holder.labels[5].setText(((TroopEntry)records.get(position)).status+"");

		// The background is applied on every bind.
		view.setBackgroundResource(DrawableIds.listItemBackground);

		return view;
	}
}
