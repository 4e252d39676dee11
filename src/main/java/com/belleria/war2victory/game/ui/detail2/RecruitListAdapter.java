/*
 * Placeholder adapter with exactly one row, whose label is a fixed string. RecruitTab uses it,
 * with the list disabled, when slot 0 has no count.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

public final class RecruitListAdapter extends BaseAdapter {

	private Context context;

	public RecruitListAdapter(Context context) {
		super();
		this.context = context;
	}
	
	@Override
	public final int getCount() {
		// Always one row, whatever the slot data holds.
		return 1;
	}

	@Override
	public final Object getItem(int position) {
		// The position itself serves as the item, since no data backs the row.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ItemViewHolder holder;
		// Inflates the row and caches its label view on first use, and recycled rows get the view
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					LayoutIds2.cP, null);
			holder = new ItemViewHolder(this);
			holder.label = (TextView) convertView.findViewById(ViewIds.nQ);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.label.setText(StringIds2.la);

		return convertView;
	}
}
