/*
 * Lists the market activity entries from MarketManager, one row per entry, or a single placeholder
 * row when there are none. Each bound row gets a type label, a coloured status, a time line and
 * six action buttons. Which buttons are visible depends on the entry's level and type. Every
 * button gets a listener built for that row's entry, which sends a request and passes the
 * adapter's page to the result handler. reloadEntries only swaps in the latest list and does not
 * notify the list view itself.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

public final class EntryAdapter extends BaseAdapter {
	private List entries;
	/**
	 * Taken from the activity that is active when the adapter is built, not on each bind.
	 */
	private Context context = GameActivity.activeInstance;
	/**
	 * Package-visible so the request listeners can hand it to their result handlers.
	 */
	BasePage page;
	private View emptyView;

	public EntryAdapter(BasePage page) {
		this.page = page;
		// Entries are loaded before any getCount call, which would fail on a null list.
		reloadEntries();
		if (this.emptyView == null) {
			// Inflated once and returned for the lone row whenever the list is empty.
			this.emptyView = View.inflate(this.context, LayoutIds2.market_empty_row, null);
			((TextView)this.emptyView.findViewById(ViewIds.empty_list_text)).setText(StringIds2.market_empty_list);
		}
	}

	/**
	 * Hides all six buttons so a recycled row starts blank before getView shows the ones for its
	 * level.
	 */
	private static void hideActionButtons(EntryViewHolder holder) {
		for (int i = 0; i < holder.buttons.size(); i++)
			((Button)holder.buttons.get(i)).setVisibility(View.GONE);
	}

	public final void reloadEntries() {
		MarketManager.getInstance();
		// Keeps the list MarketManager returns; getView and the counts read it directly.
		this.entries = MarketManager.getEntries();
	}

	@Override
	public final int getCount() {
		int count = this.entries.size();
		// Reports one row when empty so the placeholder can be shown: 0 entries give a count of 1,
		// and 3 entries give 3.
		if (count <= 0)
			count = 1;
		return count;
	}

	@Override
	public final Object getItem(int position) {
		Object entry;
		// Positions past the list, such as the lone placeholder row, give null here and -1 from
		// getItemId.
		if (position >= this.entries.size())
			entry = null;
		else
			entry = this.entries.get(position);
		return entry;
	}

	@Override
	public final long getItemId(int position) {
		long id;
		if (position >= this.entries.size())
			id = -1L;
		else
			id = ((ActivityData)this.entries.get(position)).id;
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (this.entries.size() > 0) {
			// the empty placeholder row is never reused for an entry
			if (convertView != null && convertView.getId() == this.emptyView.getId()) {
				view = null;
			} else {
				view = convertView;
			}
			EntryViewHolder holder;
			if (view == null) {
				// For a new row the holder caches each child view and collects the six buttons in
				// the order B, A, E, C, D, detail for hideActionButtons.
				view = View.inflate(this.context, LayoutIds2.market_entry_row, null);
				holder = new EntryViewHolder(this, (byte)0);
				holder.buttons = new ArrayList(6);
				holder.icon = ((ImageView)view.findViewById(ViewIds.entry_icon));
				holder.typeText = ((TextView)view.findViewById(ViewIds.entry_type_text));
				holder.statusText = ((TextView)view.findViewById(ViewIds.entry_status_text));
				holder.infoText = ((TextView)view.findViewById(ViewIds.entry_info_text));
				holder.timeText = ((TextView)view.findViewById(ViewIds.entry_time_text));
				holder.requestB = ((Button)view.findViewById(ViewIds.entry_request_b_button));
				holder.buttons.add(holder.requestB);
				holder.requestA = ((Button)view.findViewById(ViewIds.entry_request_a_button));
				holder.buttons.add(holder.requestA);
				holder.requestE = ((Button)view.findViewById(ViewIds.entry_request_e_button));
				holder.buttons.add(holder.requestE);
				holder.requestC = ((Button)view.findViewById(ViewIds.entry_request_c_button));
				holder.buttons.add(holder.requestC);
				holder.requestD = ((Button)view.findViewById(ViewIds.entry_request_d_button));
				holder.buttons.add(holder.requestD);
				holder.detailButton = ((Button)view.findViewById(ViewIds.entry_detail_button));
				holder.buttons.add(holder.detailButton);
				view.setTag(holder);
			} else {
				holder = (EntryViewHolder)view.getTag();
			}
			ActivityData activity = (ActivityData)this.entries.get(position);
			// Type 0 gets the primary label followed by the entry's name; any other type gets the
			// secondary label followed by its description.
			if (activity.type == 0) {
				holder.typeText.setTextColor(this.context.getResources().getColor(ColorIds.primary_type_text));
				holder.typeText.setText(StringIds2.entry_primary_type);
				holder.infoText.setText(this.context.getString(StringIds2.entry_primary_info_label) + activity.name);
			} else {
				holder.typeText.setTextColor(this.context.getResources().getColor(ColorIds.highlight_text));
				holder.typeText.setText(StringIds2.entry_secondary_type);
				holder.infoText.setText(this.context.getString(StringIds2.entry_secondary_info_label) + activity.description);
			}
			String activityStatus = this.context.getString(StringIds2.entry_status_label);
			String statusText;
			// Levels 0 to 3 map to four status texts, and any other level uses the default text.
			switch (activity.level) {
				case 0:
					statusText = this.context.getString(StringIds2.entry_status_waiting);
					break;
				case 1:
					statusText = this.context.getString(StringIds2.entry_status_in_progress);
					break;
				case 2:
					statusText = this.context.getString(StringIds2.entry_status_underway);
					break;
				case 3:
					statusText = this.context.getString(StringIds2.entry_status_finished);
					break;
				default:
					statusText = this.context.getString(StringIds2.entry_status_default);
			}
			
			SpannableStringBuilder statusBuilder = new SpannableStringBuilder(activityStatus + statusText);
			// At level 3 only the text after the label is coloured: with an 8-character label the
			// span runs from 8 to the end. Other levels colour the whole text in the status
			// colour.
			if (activity.level == 3) {
				statusBuilder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(ColorIds.highlight_text)), activityStatus.length(), statusBuilder.length(), 18);
			} else {
				statusBuilder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(ColorIds.status_text)), 0, statusBuilder.length(), 18);
			}
			holder.statusText.setText(statusBuilder);
			// Shows the time elapsed since the entry's startTime, as formatted by GameUtils.
			holder.timeText.setText(this.context.getString(StringIds2.entry_time_label) + GameUtils.formatElapsedTime(activity.startTime));
			// Listeners are rebuilt on every bind; otherwise a recycled row would act on the entry
			// it showed before.
			holder.requestA.setOnClickListener(new RequestAClickListener(this, activity));
			holder.requestB.setOnClickListener(new RequestBClickListener(this, activity));
			holder.requestC.setOnClickListener(new RequestCClickListener(this, activity));
			holder.requestD.setOnClickListener(new RequestDClickListener(this, activity));
			holder.requestE.setOnClickListener(new RequestEClickListener(this, activity));
			holder.detailButton.setOnClickListener(new DetailClickListener(this, activity));
			hideActionButtons(holder);
			// Level 0 shows E for type 0, or A and B for other types. Levels 1 and 2 show D and C
			// together with the time. Level 3 shows only the detail button. Any other level leaves
			// every button hidden and keeps the time line's earlier visibility.
			switch (activity.level) {
				case 0:
					if (activity.type == 0) {
						holder.requestE.setVisibility(View.VISIBLE);
					} else {
						holder.requestA.setVisibility(View.VISIBLE);
						holder.requestB.setVisibility(View.VISIBLE);
					}
					holder.timeText.setVisibility(View.INVISIBLE);
					break;
				case 1:
				case 2:
					holder.requestD.setVisibility(View.VISIBLE);
					holder.requestC.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.VISIBLE);
					break;
				case 3:
					holder.detailButton.setVisibility(View.VISIBLE);
					holder.timeText.setVisibility(View.INVISIBLE);
			}
		} else {
			// Reached only when there are no entries; getCount is then 1, so this is position 0.
			view = this.emptyView;
		}
		return view;
	}
}
