/*
 * Lists ranking entries held by the owning TaskPage, one row each with a name, a guild and a
 * number. The row count comes from owner.data.count while rows read owner.data.entries, so the two
 * must agree. owner.state picks the number: 1 shows the score, 2 shows the level.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RankEntry2;

final class InfoListAdapter extends BaseAdapter {

	final TaskPage owner;

	/**
	 * New adapter.<br>
	 * 新列表適配器.<br>
	 */
	InfoListAdapter(TaskPage owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Must not exceed the size of owner.data.entries, since getView indexes that list by position.
	 */
	public final int getCount() {
		return owner.data.count;
	}

	/**
	 * Returns the position itself, boxed, not the entry.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		InfoViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(owner.context, LayoutIds2.infoListItem, null);
			holder = new InfoViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(ViewIds.infoName);
			holder.descView = (TextView) convertView
					.findViewById(ViewIds.infoDesc);
			holder.countView = (TextView) convertView
					.findViewById(ViewIds.infoCount);
			convertView.setTag(holder);
		} else {
			holder = (InfoViewHolder) convertView.getTag();
		}
		RankEntry2 msg = (RankEntry2) owner.data.entries.get(position);
		holder.nameView.setText(msg.playerName);
		holder.descView.setText(msg.guild);
		if (owner.state == 1) {
			holder.countView.setText("" + msg.score);
		} else if (owner.state == 2) {
			holder.countView.setText("" + msg.level);
		}
		return convertView;
	}
}
