/*
 * Supplies TaskPanel's list with one row per detail entry of the panel's model. The row count
 * comes from detail.amount, while row contents are read from detail.subItems by position, so the
 * two must agree or getView indexes past the list. Rows are recycled through an EntryViewHolder
 * that is stored as the view's tag.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.detail.DetailEntry;

final class EntryAdapter extends BaseAdapter {
	final TaskPanel panel;
	
	EntryAdapter(TaskPanel taskPanel) {
		panel = taskPanel;
	}

	@Override
	public final int getCount() {
		// getItem and getItemId only return the position, so row data is always read straight from
		// subItems.
		return panel.model.detail.amount;
	}

	@Override
	public final Object getItem(int pos) {
		return pos;
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		EntryViewHolder entryviewholder;
		View view = convertView;
		// Only a newly inflated row looks up its views. A recycled row reuses the holder it was
		// tagged with.
		if (view == null) {
			view = View.inflate(panel.getContext(),
					LayoutIds2.taskEntryItem, null);
			entryviewholder = new EntryViewHolder(this);
			entryviewholder.descriptionView = (TextView) view.findViewById(ViewIds.entryDescriptionText);
			entryviewholder.titleView = (TextView) view.findViewById(ViewIds.entryTitleText);
			entryviewholder.summaryView = (TextView) view.findViewById(ViewIds.entrySummaryText);
			entryviewholder.countView = (TextView) view.findViewById(ViewIds.entryCountText);
			entryviewholder.orderView = (TextView) view.findViewById(ViewIds.entryOrderText);
			entryviewholder.valueView = (TextView) view.findViewById(ViewIds.entryValueText);
			entryviewholder.extraView = (TextView) view.findViewById(ViewIds.entryExtraText);
			// This is kept on the panel, not in the holder, so panel.stateText points at whichever
			// row was inflated most recently.
			panel.stateText = (TextView) view.findViewById(ViewIds.entryStateText);
			entryviewholder.actionButton = (Button) view.findViewById(ViewIds.entryActionButton);
			view.setTag(entryviewholder);
		} else {
			entryviewholder = (EntryViewHolder)view.getTag();
		}
		// A fresh listener is attached on every bind because a recycled row may now show a
		// different position.
		entryviewholder.actionButton.setOnClickListener(new EntryButtonListener(this, pos));
		entryviewholder.descriptionView.setText(((DetailEntry)panel.model.detail.subItems.get(pos)).description);
		entryviewholder.titleView.setText(((DetailEntry)panel.model.detail.subItems.get(pos)).title);
		// The summary is this entry's order, a comma, then the count of entry 0 on every row. For
		// example, order 3 with a first-entry count of 5 gives "3,5".
		entryviewholder.summaryView.setText((new StringBuilder(String.valueOf(((DetailEntry)panel.model.detail.subItems.get(pos)).order))).append(",").append(((DetailEntry)panel.model.detail.subItems.get(0)).count).toString());
		// The state view is looked up again on every bind rather than cached in the holder.
		TextView stateView = (TextView) view.findViewById(ViewIds.entryStateText);
		// Kinds 0, 1 and 2 each map to a string. Any other kind leaves the text unchanged, so a
		// recycled row keeps its previous state text.
		switch (((DetailEntry)panel.model.detail.subItems.get(pos)).kind) {
		case 0:
			stateView.setText(StringIds2.entryKindZero);
			break;

		case 1:
			stateView.setText(StringIds2.entryKindOne);
			break;

		case 2:
			stateView.setText(StringIds2.entryKindTwo);
			break;

		default:
			break;
		}
		return view;
	}
}
