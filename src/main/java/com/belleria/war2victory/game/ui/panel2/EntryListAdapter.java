/*
 * Feeds a list of TitleEntry rows from the cached TitleListMessage (type 1023). Every row shows
 * the message's single name next to that entry's title name and rank. Data is read once at
 * construction and again on every notifyDataSetChanged, so callers refresh the list through that
 * method after the message has been updated.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.TitleEntry;
import com.belleria.war2victory.net.message.TitleListMessage;

import java.util.List;

public final class EntryListAdapter extends BaseAdapter
{
	private Context context;
	private String title;
	private List items;

	public EntryListAdapter(Context context)
	{
		this.context = context;

		this.loadData();
	}

	private void loadData()
	{
		TitleListMessage titleListMessage = (TitleListMessage)NetManager
			.getInstance()
			.getMessage(1023);

		this.title = titleListMessage.getName();
		this.items = titleListMessage.getTitles();
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int index)
	{
		Object object = null;

		// Out-of-range positions give null here and -1 from getItemId instead of throwing; getView
		// has no such check.
		if (index >= 0 && index < this.items.size())
		{
			object = this.items.get(index);
		}

		return object;
	}

	@Override
	public final long getItemId(int index)
	{
		long itemId = -1;

		if (index >= 0 && index < this.items.size())
		{
			itemId = ((TitleEntry)this.items.get(index)).titleId;
		}

		return itemId;
	}

	@Override
	public final View getView(int id, View view, ViewGroup viewGroup)
	{
		EntryViewHolder entryViewHolder;

		if (view == null)
		{
			view = View.inflate(
				this.context, LayoutIds2.entryListItem, null);

			entryViewHolder = new EntryViewHolder(this, (byte)0);
			entryViewHolder.nameView = (TextView)view.findViewById(
				ViewIds.entryNameText);
			entryViewHolder.valueView = (TextView)view.findViewById(
				ViewIds.entryValueText);
			entryViewHolder.countView = (TextView)view.findViewById(
				ViewIds.entryCountText);

			view.setTag(entryViewHolder);
		}
		else
		{
			entryViewHolder = (EntryViewHolder)view.getTag();
		}

		// Recycled rows keep their holder in the view tag, so only the texts are reset for the new
		// position.
		TitleEntry titleEntry = (TitleEntry)this.items.get(id);

		entryViewHolder.nameView.setText(this.title);
		entryViewHolder.valueView.setText(titleEntry.titleName);
		entryViewHolder.countView.setText(String.valueOf(titleEntry.rank));

		return view;
	}

	@Override
	public final void notifyDataSetChanged()
	{
		// Reloads before calling super so the list redraws from the fresh title and items rather
		// than the old list.
		this.loadData();
		super.notifyDataSetChanged();
	}
}
