/*
 * Supplies a list with exactly one row, which shows the fixed empty-list text. MainPanel uses this
 * adapter in place of RecordListAdapter2 when the current squad page has no entries.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

final class EmptyStateAdapter extends BaseAdapter {
	/// Method section(s)
	EmptyStateAdapter(MainPanel owner) { // NOPMD
		super();
		this.owner = owner;
	}
	
	@Override
	public int getCount() {
		// There is always one row, so the list displays the message even though no data exists.
		return 1;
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
		EmptyStateViewHolder holder = null;
		
		// The row is inflated only when no recycled view is passed in. The holder stored in the
		// tag lets later binds skip findViewById.
		if (null == view) {
			view = LayoutInflater.from(this.owner.context).inflate(
				LayoutIds2.emptyListItem, null);
			
			holder = new EmptyStateViewHolder(this);
			holder.textView = (TextView)view.findViewById(ViewIds.emptyText);
			
			view.setTag(holder);
		} else {
			holder = (EmptyStateViewHolder)view.getTag();
		}
		
		holder.textView.setText(StringIds2.emptyListText);
		
		return view;
	}
	
	/// Member section(s)
	private final MainPanel owner;
}
