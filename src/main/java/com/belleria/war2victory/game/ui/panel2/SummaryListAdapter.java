/*
 * Feeds the summary list from the objects of MapInfoMessage 901. Each row shows an entry's label,
 * posX, time and ownerId. Its left and right buttons get listeners holding that entry. The row
 * count comes from the message's kind field, so it can differ from the size of objects.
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
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;

final class SummaryListAdapter extends BaseAdapter
{
    final SummaryTabPanel owner;
	/**
	 * A field initializer, so the message is fetched before the constructor body runs, and it is
	 * fetched once for each adapter.
	 */
	MapInfoMessage mapInfo = (MapInfoMessage) NetManager.getInstance().getMessage(901);

	public SummaryListAdapter(final SummaryTabPanel summaryTabPanel)
	{
		super();

		this.owner = summaryTabPanel;
	}

	@Override
	public final int getCount()
	{
		// getView reads objects.get(position) for each row, so kind must not be larger than the
		// number of objects.
		return this.mapInfo.kind;
	}

	@Override
	public final Object getItem(final int position)
	{
		// Returns the position itself rather than the entry.
		return position;
	}

	@Override
	public final long getItemId(final int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent)
	{
		View view;
		CardViewHolder holder;
		// Row views are inflated only when there is nothing to recycle. The holder stored in the
		// tag then saves the view lookups on later binds.
		if (convertView == null)
		{
			holder = new CardViewHolder(this);
			view = View.inflate(this.owner.context, LayoutIds2.summaryListItem, null);
			holder.nameText = (TextView) view.findViewById(ViewIds.cardNameText);
			holder.levelText = (TextView) view.findViewById(ViewIds.cardLevelText);
			holder.costText = (TextView) view.findViewById(ViewIds.cardCostText);
			holder.countText = (TextView) view.findViewById(ViewIds.cardCountText);
			holder.leftButton = (Button) view.findViewById(ViewIds.cardLeftButton);
			holder.rightButton = (Button) view.findViewById(ViewIds.cardRightButton);
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (CardViewHolder) view.getTag();
		}

		final MapEntry item = (MapEntry) this.mapInfo.objects.get(position);
		holder.nameText.setText(item.label);
		holder.levelText.setText(Integer.toString(item.posX));
		holder.costText.setText(Long.toString(item.time));
		holder.countText.setText(Integer.toString(item.ownerId));
		// Listeners are replaced on every bind, so a recycled row acts on the entry it now shows.
		holder.leftButton.setOnClickListener(new UnitActionClickListener(this, item));
		holder.rightButton.setOnClickListener(new UnitSecondActionClickListener(this, item));

		return view;
	}
}
