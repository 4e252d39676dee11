/*
 * Backs the trade tab's list with four rows, one per trade type. Each row shows a type icon, a
 * label and a number read from a different field of the CityDetailPacket fetched from NetManager
 * when the adapter is built. Rows are reused through a TypeViewHolder kept in the view tag, and
 * the number's color follows its sign.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class TypeListAdapter extends BaseAdapter
{
	final TradeTabView owner;
	private final CityDetailPacket typeInfo;

	public TypeListAdapter(TradeTabView owner)
	{
		this.owner = owner;

		// The packet reference is taken once here, and each bind reads its fields again.
		this.typeInfo = ((CityDetailPacket)NetManager.getInstance().getPacket(513));
	}

	@Override
	public final int getCount()
	{
		// The count is fixed at four because the switches below and titleIds only cover positions
		// 0 to 3.
		return 4;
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
		TypeViewHolder holder;
		if (view == null)
		{
			view = View.inflate(this.owner.context, LayoutIds2.aW, null);

			holder = new TypeViewHolder(this);
			holder.iconView = ((ImageView)view.findViewById(ViewIds.hi));
			holder.labelView = ((TextView)view.findViewById(ViewIds.hs));
			// The label color is set only once, when the row is inflated, since every row uses the
			// same label color.
			holder.labelView.setTextColor(this.owner.context.getResources().getColor(ColorIds.h));

			// View.INVISIBLE hides this view but keeps its space in the layout.
			view.findViewById(ViewIds.hq).setVisibility(View.INVISIBLE);

			holder.valueView = ((TextView)view.findViewById(ViewIds.hr));

			((TextView)view.findViewById(ViewIds.xz)).setText(StringIds2.jg);

			view.setTag(holder);
		}
		else
		{
			holder = (TypeViewHolder)view.getTag();
		}
		// The icons match modeIcons entries 1 to 4 in TradeModeDialog, in the same order.
		int iconId = 0;
		switch (position)
		{
		case 0:
			iconId = DrawableIds.ef;
			break;
		case 1:
			iconId = DrawableIds.ec;
			break;
		case 2:
			iconId = DrawableIds.eh;
			break;
		case 3:
			iconId = DrawableIds.ei;
		}

		holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(iconId));

		// The labels match modeLabels entries 1 to 4 in TradeModeDialog, so each row uses the same
		// title as its mode cell.
		int[] titleIds = { StringIds2.hd, StringIds2.he, StringIds2.hf, StringIds2.hg };
		holder.labelView.setText(titleIds[position]);

		// The position picks which packet field is shown, in the same order as the titles; for
		// example, position 2 shows startTime under the hf label.
		long value = 0L;
		switch (position)
		{
		case 0:
			value = this.typeInfo.serial;
			break;
		case 1:
			value = this.typeInfo.lastTime;
			break;
		case 2:
			value = this.typeInfo.startTime;
			break;
		case 3:
			value = this.typeInfo.upgradeEnd;
		}
		holder.valueView.setText(GameUtils.formatNumberWithCommas(value));

		// Negative values are shown in the warning color
		if (value < 0L) {
			holder.valueView.setTextColor(this.owner.context.getResources().getColor(ColorIds.i));
		} else {
			// The color is reset here because a recycled row may still carry the warning color
			// from a negative value.
			holder.valueView.setTextColor(this.owner.context.getResources().getColor(ColorIds.h));
		}
		// The background is set on every bind, for new and recycled rows alike.
		view.setBackgroundResource(DrawableIds.bH);

		return view;
	}
}
