/*
 * List adapter over the unit list of the packet from createRequest(2114), one row per MapEntry
 * with five cells: posX, label, tag, time and ownerId. It also reads the 901 map-info packet for a
 * first coloring pass. Like the member adapter, getCount refreshes the cached entries list from
 * the packet on each call, and getItem and getView read that cached list.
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
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.ReinforcementPacket;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;

import java.util.ArrayList;

public final class RankingAdapter extends BaseAdapter {
	private Context				context;
	/**
	 * This packet supplies the rows, the label that rows are compared against, and the target
	 * index.
	 */
	ReinforcementPacket			rankData;
	/**
	 * This packet is read in getView only, for its subType and its first object.
	 */
	private MapInfoMessage		stateData;
	/**
	 * Cached by getCount from rankData.units; getItem and getView depend on getCount having run
	 * first.
	 */
	ArrayList					entries;

	public RankingAdapter(final Context context) {
		this.context = context;
		rankData = (ReinforcementPacket) NetManager.getInstance().createRequest(2114);
		stateData = (MapInfoMessage) NetManager.getInstance().createRequest(901);
	}

	@Override
	public final int getCount() {
		entries = rankData.units;
		return entries.size();
	}

	@Override
	public final Object getItem(final int position) {
		return entries.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int index, View view, final ViewGroup parent) {

		RowHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(LayoutIds2.rankingRow,
					null);
			holder = new RowHolder(this);
			int[] itemLabelIds = { ViewIds.rankPosXText, ViewIds.rankLabelText,
					ViewIds.rankTagText, ViewIds.rankTimeText,
					ViewIds.rankOwnerIdText };
			final int itemLabelsLength = itemLabelIds.length;
			holder.labels = new TextView[itemLabelsLength];
			int i;
			for (i = 0; i < itemLabelIds.length; i++) {
				holder.labels[i] = (TextView) view
						.findViewById(itemLabelIds[i]);
			}
			// The background is set only when a row is first inflated, since recycled rows keep
			// it.
			view.setBackgroundResource(DrawableIds.rankRowBackground);
			view.setTag(holder);
		} else {
			holder = (RowHolder) view.getTag();
		}
		int colorValue;
		// When subType is 1, this pass colors every cell by whether the first map object's label
		// equals rankData.label. It expects objects to hold at least one MapEntry in that case.
		if (stateData.subType == 1) {
			final MapEntry player = (MapEntry) stateData.objects.get(0);
			if (player.label.equals(rankData.label)) {
				colorValue = this.context.getResources().getColor(
						ColorIds.highlightText);
				for (int i = 0; i < holder.labels.length; i++) {
					holder.labels[i].setTextColor(colorValue);
				}
			} else {
				colorValue = this.context.getResources().getColor(
						ColorIds.normalText);
				for (int i = 0; i < holder.labels.length; i++)
					holder.labels[i].setTextColor(colorValue);
			}
		}

		// Highlight the target entry and entries sharing our label.
		MapEntry entity = (MapEntry) entries.get(index);
		// The posX test is checked before the label test. For example, a row whose posX equals
		// getTargetIndex() is highlighted even when its label differs.
		if (entity.posX == rankData.getTargetIndex()) {
			colorValue = this.context.getResources().getColor(
					ColorIds.highlightText);
			for (int i = 0; i < holder.labels.length; i++)
				holder.labels[i].setTextColor(colorValue);
		} else if (entity.label.equals(rankData.label)) {
			colorValue = this.context.getResources().getColor(
					ColorIds.highlightText);
			for (int i = 0; i < holder.labels.length; i++)
				holder.labels[i].setTextColor(colorValue);
		} else {
			colorValue = this.context.getResources().getColor(
					ColorIds.normalText);
			for (int i = 0; i < holder.labels.length; i++)
				holder.labels[i].setTextColor(colorValue);
		}

		// Ints are converted with String.valueOf, so setText receives text rather than a resource
		// id.
		holder.labels[0].setText(new StringBuilder(String.valueOf(entity.posX)).toString());
		holder.labels[1].setText(entity.label);
		holder.labels[2].setText(entity.tag);
		holder.labels[3].setText(new StringBuilder(String.valueOf(entity.time)).toString());
		holder.labels[4].setText(new StringBuilder(String.valueOf(entity.ownerId)).toString());
		return view;
	}
}
