/*
 * Lists the entries of the squad at index 2 of the SquadList from message 909, one row per entry
 * with its label, extra and ownerId. Each row's use and drop buttons get listeners that write into
 * this adapter's shared useRequest or dropRequest, set requestType, and call setHandler.
 * setHandler then forwards the matching message to the handler it is given. Because the requests
 * and requestType are shared, each click has to finish filling them before setHandler runs.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.IntFlagMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.Squad;

final class ItemListAdapter2 extends BaseAdapter implements HandlerSetter
{
    final ListTabPanel owner;
	private final byte	 typeUse	 = 0;
	private final byte	 typeDrop	 = 1;
	/**
	 * Fixed squad index, used both to pick the rows and as the flag of the drop request.
	 */
	final byte	 squadIndex	 = 2;
	final SquadList	 itemList;
	ReinforcePacket	 useRequest;
	/**
	 * Created on the first drop click, then reused by every later drop click.
	 */
	IntFlagMessage	 dropRequest;
	// 0 sends the use request, 1 the drop request
	byte			 requestType;

	public ItemListAdapter2(final ListTabPanel listTabPanel)
	{
		owner = listTabPanel;
		// Fetched once. Every later call reads whatever this object holds at that time.
		itemList = (SquadList) NetManager.getInstance().getMessage(909);
	}

	@Override
	public final void setHandler(final MessageHandler messageHandler)
	{
		// A requestType of 0 forwards useRequest. Any other value forwards dropRequest.
		if (requestType == typeUse)
		{
			messageHandler.handle(useRequest);
		}
		else
		{
			messageHandler.handle(dropRequest);
		}
	}

	@Override
	public final int getCount()
	{
		// The row count comes from the squad's count field, not from its entry list. getView
		// indexes the entries by position, so count must not be larger than the number of entries.
		return ((Squad) itemList.squads.get(squadIndex)).count;
	}

	@Override
	public final Object getItem(final int position)
	{
		return ((Squad) itemList.squads.get(squadIndex)).getEntries().get(position);
	}

	@Override
	public final long getItemId(final int position)
	{
		return position;
	}

	@Override
	public final View getView(final int postion, final View convertView, final ViewGroup parent)
	{
		View view;
		ItemViewHolder3 holder;

		// Rows are inflated and their views looked up only when there is no view to recycle. A
		// recycled view gets its holder back from the tag.
		if (convertView == null)
		{
			view = LayoutInflater.from(owner.context).inflate(LayoutIds2.squadListItem, null);

			holder = new ItemViewHolder3(this);
			holder.nameView = (TextView) view.findViewById(ViewIds.squadNameText);
			holder.levelView = (TextView) view.findViewById(ViewIds.squadLevelText);
			holder.countView = (TextView) view.findViewById(ViewIds.countText);
			holder.useButton = (Button) view.findViewById(ViewIds.useButton);
			holder.dropButton = (Button) view.findViewById(ViewIds.dropButton);

			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ItemViewHolder3) view.getTag();
		}

		// Each bind reads the entry at this position again, so a recycled view shows the current
		// row's data.
		holder.nameView.setText(((MapEntry) ((Squad) itemList.squads.get(Byte.valueOf(squadIndex))).getEntries().get(postion)).label);
		holder.levelView.setText(((MapEntry) ((Squad) itemList.squads.get(Byte.valueOf(squadIndex))).getEntries().get(postion)).extra);
		holder.countView.setText("" + ((MapEntry) ((Squad) itemList.squads.get(Byte.valueOf(squadIndex))).getEntries().get(postion)).ownerId);
		// New listeners are set on every bind so that the buttons of a recycled view act on the
		// position now shown.
		holder.useButton.setOnClickListener(new UseItemClickListener(this, postion));
		holder.dropButton.setOnClickListener(new DropItemClickListener(this, postion));

		return view;
	}
}
