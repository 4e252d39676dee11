/*
 * Adapter for the rank list of the secondary tab. It reads the RankList (type 921) once at
 * construction and renders each RankEntry's player name, rank and tier. Each row also has an info
 * button and a use button, and both act on the entry's score.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RankEntry;
import com.belleria.war2victory.net.message.RankList;

final class ItemAdapter2 extends BaseAdapter
{
	private final RankList data;
	final SecondaryTabPanel panel;

	public ItemAdapter2(SecondaryTabPanel panel)
	{
		super();
		this.data = (RankList)NetManager.getInstance().getMessage(921);
		this.panel = panel;
	}

	@Override
	public final int getCount()
	{
		// The row count comes from the message's count field, so ranks must hold at least that
		// many entries for getView to succeed.
		return this.data.count;
	}

	@Override
	public final Object getItem(int index)
	{
		// Items and ids are the position itself.
		return index;
	}

	@Override
	public final long getItemId(int index)
	{
		return index;
	}

	@Override
	public final View getView(int id, View view, ViewGroup viewGroup)
	{
		RankEntry rankEntry = (RankEntry)this.data.ranks.get(id);
		ItemViewHolder4 itemViewHolder;

		if (view == null)
		{
			view = View.inflate(
				this.panel.context, 
				LayoutIds2.rankListItem,
				null);

			itemViewHolder = new ItemViewHolder4(this);
			itemViewHolder.nameView = (TextView)view.findViewById(
				ViewIds.rankNameText);
			itemViewHolder.levelView = (TextView)view.findViewById(
				ViewIds.rankLevelText);
			itemViewHolder.valueView = (TextView)view.findViewById(
				ViewIds.rankValueText);
			itemViewHolder.infoButton = (Button)view.findViewById(
				ViewIds.rankInfoButton);
			
			itemViewHolder.useButton = (Button)view.findViewById(
				ViewIds.rankUseButton);

			view.setTag(itemViewHolder);
		}
		else
		{
			itemViewHolder = (ItemViewHolder4)view.getTag();
		}

		itemViewHolder.nameView.setText(
			rankEntry.playerName);
		itemViewHolder.levelView.setText(
			rankEntry.rank + "");
		// tier is printed as its int value.
		itemViewHolder.valueView.setText(
			(int)rankEntry.tier + "");

		// Listeners are created anew on every bind, so a recycled row acts on its current entry
		// rather than the one it was first built for.
		itemViewHolder.infoButton.setOnClickListener(
			new ItemInfoClickListener(this, rankEntry));

		itemViewHolder.useButton.setOnClickListener(
			new ItemUseClickListener(this, rankEntry));

		return view;
	}
}
