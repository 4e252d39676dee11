/*
 * List adapter that always reports exactly one row, which shows a placeholder text for lists with
 * nothing to display. The row is inflated once and reuses an EmptyRowHolder kept in the view's
 * tag.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;

public final class EmptyAdapter extends BaseAdapter {
	private Context context;

	public EmptyAdapter(Context context) {

		this.context = context;
	}

	/**
	 * Fixed at one so the placeholder row appears whatever the data.
	 */
	public final int getCount() {

		return 1;
	}

	public final Object getItem(int position) {

		return position;
	}

	public final long getItemId(int position) {

		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {

		EmptyRowHolder holder;

		// A recycled view already carries its holder, so inflation and the view lookup happen only
		// for a new row.
		if (view == null) {

			view = LayoutInflater.from(context).inflate(LayoutIds2.emptyListItem, null);
			holder = new EmptyRowHolder(this);

			holder.label = (TextView) view.findViewById(ViewIds.emptyText);

			view.setTag(holder);
		} else {

			holder = (EmptyRowHolder) view.getTag();
		}

		// The text is set on every bind, including for recycled views.
		holder.label.setText(StringIds2.emptyListText);

		return view;
	}
}
