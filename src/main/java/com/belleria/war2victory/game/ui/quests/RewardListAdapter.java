/*
 * Shows five fixed rows, one per pair of resource values, on the recruit list. Each getView call
 * reads packet 969 afresh and, by position, picks an icon, a label, a first amount, a unit string
 * and a second amount into a RewardRow. It then copies that row into the cached views. Because
 * values are read at display time, redrawing the list after 969 is updated shows the new figures.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.LongStatsListPacket;
import com.belleria.war2victory.util.GameUtils;

final class RewardListAdapter extends BaseAdapter {

	final RecruitListPanel owner;

	private Context context;

	public RewardListAdapter(RecruitListPanel owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The count must match cases 0 to 4 in getView; any other position reaches no case and
		// leaves the row at its zero defaults.
		return 5;
	}

	@Override
	public final Object getItem(final int position) {
		// Items are just the positions; the row data is read from packet 969 in getView, not
		// stored here.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		final Context context = this.context;
		RewardViewHolder holder;
		// A fresh row is inflated and its five views cached in the tag; a recycled row reuses that
		// holder.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(LayoutIds2.dC, null);
			holder = new RewardViewHolder(this);
			holder.icon = (ImageView) view.findViewById(ViewIds.mK);
			holder.titleView = (TextView) view.findViewById(ViewIds.xv);
			holder.valueView = (TextView) view.findViewById(ViewIds.xw);
			holder.unitView = (TextView) view.findViewById(ViewIds.xD);
			holder.secondValueView = (TextView) view.findViewById(ViewIds.xE);
			view.setTag(holder);
		} else {
			holder = (RewardViewHolder) view.getTag();
		}

		// A new RewardRow per call only carries the values picked in the switch to the views
		// below.
		RewardRow row = new RewardRow(this);
		LongStatsListPacket stats = (LongStatsListPacket) NetManager.getInstance()
				.getPacket(969);
		// Each row pairs two fields of packet 969, e.g. position 0 shows gold as the first amount
		// and food as the second, every row using the same unit string.
		switch (position) {
		case 0:
			row.iconResId = DrawableIds.eb;
			row.labelResId = StringIds2.ov;
			row.amount = stats.gold;
			row.unitResId = StringIds2.hT;
			row.secondAmount = stats.food;
			break;
		case 1:
			row.iconResId = DrawableIds.ef;
			row.labelResId = StringIds2.oz;
			row.amount = stats.wood;
			row.unitResId = StringIds2.hT;
			row.secondAmount = stats.iron;
			break;
		case 2:
			row.iconResId = DrawableIds.ec;
			row.labelResId = StringIds2.oy;
			row.amount = stats.stone;
			row.unitResId = StringIds2.hT;
			row.secondAmount = stats.morale;
			break;
		case 3:
			row.iconResId = DrawableIds.eh;
			row.labelResId = StringIds2.ox;
			row.amount = stats.population;
			row.unitResId = StringIds2.hT;
			row.secondAmount = stats.capacity;
			break;
		case 4:
			row.iconResId = DrawableIds.ei;
			row.labelResId = StringIds2.ow;
			row.amount = stats.research;
			row.unitResId = StringIds2.hT;
			row.secondAmount = stats.upkeep;
			break;
		}

		holder.icon.setImageResource(row.iconResId);
		holder.titleView.setText(row.labelResId);
		holder.valueView.setText(GameUtils
				.formatNumberWithCommas(row.amount));
		holder.unitView.setText(row.unitResId);
		holder.secondValueView.setText(GameUtils
				.formatNumberWithCommas(row.secondAmount));
		// The background is set on every call, on fresh and recycled rows alike.
		view.setBackgroundResource(DrawableIds.bH);
		return view;
	}
}
