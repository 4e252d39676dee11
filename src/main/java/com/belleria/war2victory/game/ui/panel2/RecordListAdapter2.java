/*
 * Renders the entries of the panel's current squad page as five-column rows: posX, label, extra,
 * time and ownerId. A row is highlighted when its posX matches the selected id, or when its label
 * matches the selected name, both taken from the SquadList in slot 909. The count and the row
 * contents are read from panel.pageData on every call, so updating that object and calling
 * notifyDataSetChanged refreshes the list.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.TroopList;
import com.belleria.war2victory.net.message.TroopSelect;

final class RecordListAdapter2 extends BaseAdapter {
	/// Method section(s)
	public RecordListAdapter2(MainPanel panel) {
		super();
		
		this.panel = panel;
		this.recordData = (SquadList)
			NetManager.getInstance().getData(909);
		this.playerData = (TroopList)
			NetManager.getInstance().getData(911);
		this.rankData = (TroopSelect)
			NetManager.getInstance().getData(912);
	}
	
	@Override
	public int getCount() {
		// pageData.count must not exceed the size of the entries list, because getView and getItem
		// index into it up to count - 1.
		return this.panel.pageData.count;
	}

	@Override
	public Object getItem(int position) {
		return this.panel.pageData.getEntries().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder3 holder = null;
		
		if (null == convertView) {
			convertView = LayoutInflater.from(this.panel.context).inflate(
					LayoutIds2.recordListItem, null);
			
			holder = new RecordViewHolder3(this);
			
			// The order of these ids fixes which column each cellViews index holds. Index 0 is id,
			// 1 label, 2 extra, 3 time and 4 owner, and the binding below depends on this order.
			final int[] ids = {
				ViewIds.recordIdText, ViewIds.recordLabelText,
				ViewIds.recordExtraText, ViewIds.recordTimeText,
				ViewIds.recordOwnerText,
			};
			
			holder.cellViews = new TextView[ids.length];
			for (int index = 0; index < ids.length; ++index) {
				holder.cellViews[index] =
					(TextView)convertView.findViewById(ids[index]);
			}
			
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder3)convertView.getTag();
		}
		
		// Matching by id is checked first, and the name check runs only when the id differs.
		// Either match gives the whole row the highlight color. Every branch sets the color, so a
		// recycled row never keeps a previous row's highlight. The entry's label must be non-null,
		// since equals is called on it.
		if (((MapEntry)this.panel.pageData.getEntries().get(position)).posX 
				== this.recordData.getSelectedId()) {
			for (int index = 0; index < holder.cellViews.length; ++index) {
				holder.cellViews[index].setTextColor(
					this.panel.context.getResources().getColor(ColorIds.highlightText));
			}
		} else if (((MapEntry)this.panel.pageData.getEntries().get(position)).label.equals(
				this.recordData.getSelectedName())) {
			for (int index = 0; index < holder.cellViews.length; ++index) {
				holder.cellViews[index].setTextColor(
					this.panel.context.getResources().getColor(ColorIds.highlightText));
			}
		} else {
			for (int index = 0; index < holder.cellViews.length; ++index) {
				holder.cellViews[index].setTextColor(
					this.panel.context.getResources().getColor(ColorIds.normalText));
			}
		}
		
		// posX, time and ownerId are concatenated with "" so setText receives text rather than an
		// int, which would be taken as a resource id.
		holder.cellViews[0].setText(((MapEntry)this.panel.pageData.getEntries().get(
			position)).posX + "");
		holder.cellViews[2].setText(((MapEntry)this.panel.pageData.getEntries().get(
			position)).extra);
		holder.cellViews[1].setText(((MapEntry)this.panel.pageData.getEntries().get(
			position)).label);
		holder.cellViews[3].setText(((MapEntry)this.panel.pageData.getEntries().get(
			position)).time + "");
		holder.cellViews[4].setText(((MapEntry)this.panel.pageData.getEntries().get(
			position)).ownerId + "");
		
		// The background is set on each bind, so every recycled row ends up with the same
		// drawable.
		convertView.setBackgroundResource(DrawableIds.listItemBackground);
		
		return convertView;
	}
	
	/// Member section(s)
	final MainPanel panel;
	
	SquadList recordData;
	TroopList playerData;
	TroopSelect rankData;
}
