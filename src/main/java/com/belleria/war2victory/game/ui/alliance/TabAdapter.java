/*
 * Supplies TabPanel's option rows, one per entry of titleIds. Each row shows the title and the
 * description at the same index in subtitleIds. Rows are reused through a TabViewHolder in the
 * view's tag.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

final class TabAdapter extends BaseAdapter {
	
	final TabPanel owner;
	
	TabAdapter(final TabPanel owner) {
		
		this.owner = owner;
		
	}
	
	@Override
	public final int getCount() {
		
		// The row count follows titleIds, so subtitleIds must be at least as long.
		return this.owner.titleIds.length;
		
	}
	
	@Override
	public final Object getItem(final int position) {
		
		return position;
		
	}
	
	@Override
	public final long getItemId(final int position) {
		
		return position;
		
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		
		TabViewHolder holder;
		View rowView = convertView;
		
		// Only new rows look up their two text views; recycled rows reuse the holder in their tag.
		if (rowView == null) {
			
			rowView = LayoutInflater.from(owner.context).inflate(LayoutIds2.optionRow, null);
			holder = new TabViewHolder(owner);
			holder.nameText = (TextView) rowView.findViewById(ViewIds.optionTitle);
			holder.valueText = (TextView) rowView.findViewById(ViewIds.optionDescription);
			rowView.setTag(holder);
			
		} else {
			
			holder = (TabViewHolder) rowView.getTag();
			
		}
		
		holder.nameText.setText(this.owner.titleIds[position]);
		holder.valueText.setText(this.owner.subtitleIds[position]);
		rowView.setBackgroundResource(DrawableIds.listItemBackground);
		return rowView;
		
	}
	
}
