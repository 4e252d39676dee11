/*
 * Feeds a TradePanel's list with one row per market unit. The row count comes from
 * market.unitCount, while each row's fields are read from the ArmyUnit at the same position in
 * market.getUnits(). Rows are inflated once and reused through an ItemViewHolder kept in the view
 * tag.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class ItemListAdapter extends BaseAdapter
{
	final TradePanel panel;

	ItemListAdapter(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final int getCount()
	{
		// The count comes from unitCount, not from the list size, so getUnits() must hold at least
		// this many entries for getView.
		return this.panel.market.unitCount;
	}

	@Override
	public final Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup group)
	{
		ItemViewHolder holder;
		// A null view means there is no row to recycle, so the row is inflated, its children are
		// looked up once, and they are cached in the tag.
		if (view == null)
		{
			view = View.inflate(this.panel.context, LayoutIds2.ad, null);

			holder = new ItemViewHolder(this);
			holder.iconView = ((ImageView)view.findViewById(ViewIds.cW));
			holder.levelView = ((TextView)view.findViewById(ViewIds.cV));
			holder.costView = ((TextView)view.findViewById(ViewIds.da));
			holder.amountView = ((TextView)view.findViewById(ViewIds.cZ));
			holder.detailView = ((TextView)view.findViewById(ViewIds.cX));
			holder.timeView = ((TextView)view.findViewById(ViewIds.cY));

			view.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder)view.getTag();
		}
		// The unit's mode indexes the panel's iconIds array to choose the row icon.
		holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(this.panel.iconIds[((ArmyUnit)this.panel.market.getUnits().get(position)).mode]));
		holder.levelView.setText(GameUtils.formatNumberWithCommas(((ArmyUnit)this.panel.market.getUnits().get(position)).level));
		// Cost is shown divided by 100 as a float; for example, a cost of 1250 shows as 12.5.
		holder.costView.setText("" + ((ArmyUnit)this.panel.market.getUnits().get(position)).cost / 100.0F);
		holder.amountView.setText(GameUtils.formatNumberWithCommas(((ArmyUnit)this.panel.market.getUnits().get(position)).amount));
		holder.detailView.setText("" + ((ArmyUnit)this.panel.market.getUnits().get(position)).detail);
		holder.timeView.setText(GameUtils.formatElapsedTime(((ArmyUnit)this.panel.market.getUnits().get(position)).end));

		// The background is set on every bind, for new and recycled rows alike.
		view.setBackgroundResource(DrawableIds.bI);

		return view;
	}
}
