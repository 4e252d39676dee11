/*
 * List adapter that shows the members of the packet from NetManager.createRequest(2105), one row
 * of five text cells per entry. getCount re-reads the packet's member list on every call, so a
 * later fill of that packet shows up after notifyDataSetChanged. getItem and getView index into
 * whatever list getCount last cached. Each bind first colors the row as highlighted or normal,
 * then fills it with id, name, title, desc and step.
 */
package com.belleria.war2victory.game.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.MemberListPacket;
import com.belleria.war2victory.c.b.listpacket.SlotData;

import java.util.ArrayList;

public final class MemberAdapter extends BaseAdapter {
	private Context				context;
	MemberListPacket			memberData;
	/**
	 * This raw list is cached from memberData.members by getCount. getItem and getView read it, so
	 * getCount must run before they do.
	 */
	ArrayList					entries;
	public MemberAdapter(final Context context) {
		this.context = context;
		this.memberData = (MemberListPacket) NetManager.getInstance().createRequest(2105);
	}

	@Override
	public final int getCount() {
		this.entries = this.memberData.members;
		return this.entries.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.entries.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int index, View view, final ViewGroup parent) {
		MemberHolder holder;
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(LayoutIds2.memberRow,
					null);
			holder = new MemberHolder(this);

			// The order of these ids fixes the cell indexes used below: 0 is id, 1 name, 2 title,
			// 3 desc and 4 step.
			int[] itemLabelIds = { ViewIds.memberIdText,
					ViewIds.memberNameText, ViewIds.memberTitleText,
					ViewIds.memberDescText, ViewIds.memberStepText };
			final int itemLabelsLength = itemLabelIds.length;
			holder.cells = new TextView[itemLabelsLength];
			int i;
			for (i = 0; i < itemLabelIds.length; i++) {
				holder.cells[i] = (TextView) view
						.findViewById(itemLabelIds[i]);
			}
			
			view.setTag(holder);
		} else {
			holder = (MemberHolder) view.getTag();
		}
		int colorValue;
		// A row is highlighted when its id equals the packet's selected index, or failing that
		// when its name equals the selected name. Every other row gets the normal color.
		if (((SlotData) this.entries.get(index)).id == this.memberData.getSelectedIndex()) {
			colorValue = this.context.getResources().getColor(
					ColorIds.highlightText);
			// The color is written to every cell on each bind, because a recycled row would
			// otherwise keep the previous row's highlight.
			for (int i = 0; i < holder.cells.length; i++)
				holder.cells[i].setTextColor(colorValue);
		} else {
			if (((SlotData) this.entries.get(index)).name.equals(this.memberData.getSelectedName())) {
				colorValue = this.context.getResources().getColor(
						ColorIds.highlightText);
				for (int i = 0; i < holder.cells.length; i++)
					holder.cells[i].setTextColor(colorValue);
			} else {
				colorValue = this.context.getResources().getColor(
						ColorIds.normalText);
				for (int i = 0; i < holder.cells.length; i++)
					holder.cells[i].setTextColor(colorValue);
			}
		}
		// Numbers are turned into strings first, because setText given an int would treat it as a
		// string resource id.
		holder.cells[0].setText(new StringBuilder(
				String.valueOf(((SlotData) this.entries.get(index)).id))
				.toString());
		holder.cells[1].setText(((SlotData) this.entries.get(index)).name);
		holder.cells[2].setText(((SlotData) this.entries.get(index)).title);
		holder.cells[3].setText(((SlotData) this.entries.get(index)).desc);
		holder.cells[4].setText(new StringBuilder(String.valueOf(((SlotData) this.entries
				.get(index)).step)).toString());

		// The background is reapplied on every bind, for new and recycled rows alike.
		view.setBackgroundResource(DrawableIds.memberRowBackground);
		return view;
	}
}
