/*
 * Lists the item records from data slot 915. Each row shows an entry's name and its amount
 * formatted as a GMT date-time. The ItemList is captured once at construction, so the count and
 * rows follow that same object for this adapter's life. SecondaryPanel builds a new adapter each
 * time tab content is created.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemEntry;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.util.GameUtils;

final class SecondaryListAdapter extends BaseAdapter {
	/// Method section(s)
	SecondaryListAdapter(SecondaryPanel panel) { // NOPMD
		super();
		
		this.owner = panel;
		
		// The cast assumes slot 915 holds an ItemList. getCount then reads its count, which must
		// not exceed the size of items.
		this.listData = (ItemList)NetManager.getInstance().getData(915);
	}
	
	@Override
	public int getCount() {
		return this.listData.count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SecondaryViewHolder holder = null;
		
		if (view == null) {
			holder = new SecondaryViewHolder(this);
			
			view = View.inflate(this.owner.context, 
						LayoutIds2.itemListItem, null);
			holder.titleView = (TextView)view.findViewById(
						ViewIds.itemNameText);
			holder.valueView = (TextView)view.findViewById(
						ViewIds.itemTimeText);
			
			view.setTag(holder);
		} else {
			holder = (SecondaryViewHolder)view.getTag();
		}
		
		holder.titleView.setText(((ItemEntry)this.listData.items.get(position)).name);
		// The numeric amount field is passed to GameUtils.formatDateTimeGmt, so the second column
		// shows a formatted GMT time and not a raw number.
		holder.valueView.setText(GameUtils.formatDateTimeGmt(
				((ItemEntry)this.listData.items.get(position)).amount));
		
		return view;
	}
	
	/// Member section(s)
	final SecondaryPanel owner;
	
	ItemList listData;
}
