/*
 * Fills a TradeModeDialog's grid with one cell per mode. Icon, label and id come from the dialog's
 * parallel static arrays, and the check state comes from selectedFlags. Cells are reused through a
 * ModeViewHolder kept in the view tag.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.util.BitmapLoader;

final class ModeListAdapter extends BaseAdapter
{
	final TradeModeDialog owner;

	ModeListAdapter(TradeModeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final int getCount()
	{
		return TradeModeDialog.modeIcons.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The item id is the mode value, not the position; for example, position 0 has id -1.
		return TradeModeDialog.modeValues[position];
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		ModeViewHolder holder;
		if (view == null)
		{
			view = View.inflate(this.owner.context, LayoutIds2.ah, null);

			holder = new ModeViewHolder(this);
			holder.iconView = ((ImageView)view.findViewById(ViewIds.xt));
			holder.labelView = ((TextView)view.findViewById(ViewIds.xv));
			holder.checkBox = ((CheckBox)view.findViewById(ViewIds.xA));

			view.setTag(holder);
		}
		else
		{
			holder = (ModeViewHolder)view.getTag();
		}
		holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(TradeModeDialog.modeIcons[position]));
		holder.labelView.setText(TradeModeDialog.modeLabels[position]);
		// A click toggles the box on screen, but selectIndex always notifies the adapter. The box
		// is then rebound from selectedFlags, so tapping the selected cell again leaves it
		// checked.
		holder.checkBox.setChecked(this.owner.selectedFlags[position]);
		// A new listener is set on each bind because a recycled cell may now stand for a different
		// position.
		holder.checkBox.setOnClickListener(new ModeCheckClickListener(this, position));

		return view;
	}
}
