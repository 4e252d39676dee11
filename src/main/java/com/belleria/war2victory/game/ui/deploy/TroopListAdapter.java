/*
 * List adapter that shows troops from one of two cached packets: 537 when built for recruiting and
 * 534 otherwise. Rows are reused through ViewHolder2. loadData takes the list reference from the
 * packet, and notifyDataSetChanged reloads it before notifying, so the rows show the packet's
 * current items. Icons come from one of two tables, chosen by tech.contribution and indexed by the
 * one-based item id.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemEntry;
import com.belleria.war2victory.net.packet.game.ItemListPacket;
import com.belleria.war2victory.net.packet.game.TimedListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.List;

public final class TroopListAdapter extends BaseAdapter
{
	private Context context;
	private boolean forRecruit = true;
	private GameStatePacket tech;
	private List troops;
	
	public TroopListAdapter(Context context, boolean forRecruit)
	{
		this.context = context;
		this.forRecruit = forRecruit;
		tech = (GameStatePacket)NetManager.getInstance().getPacket(206);
		loadData();
	}
	
	private void loadData()
	{
		if (forRecruit)
		{
			TimedListPacket packet = (TimedListPacket)NetManager.getInstance().getPacket(537);
			troops = packet.getItems();
		}
		else
		{
			ItemListPacket packet = (ItemListPacket)NetManager.getInstance().getPacket(534);
			troops = packet.getItems();
		}
	}

	@Override
	public final int getCount()
	{
		return troops.size();
	}

	@Override
	public final Object getItem(int index)
	{
		// Out-of-range positions return null here, and -1 from getItemId, instead of throwing. For
		// a size of 3, only positions 0 to 2 are valid.
		return index < 0 || index > troops.size() - 1 ? null : troops.get(index);
	}

	@Override
	public final long getItemId(int index)
	{
		return index < 0 || index > troops.size() - 1 ? -1L : ((ItemEntry)troops.get(index)).id;
	}

	@Override
	public final View getView(int index, View view, ViewGroup viewGroup)
	{
		ViewHolder2 holder;
		// A new row is inflated and its views are stored in a ViewHolder2 set as the row's tag; a
		// recycled row reuses that tag instead of looking the views up again.
		if (view == null)
		{
			view = View.inflate(context, LayoutIds2.troopListItem, null);
			holder = new ViewHolder2(this);
			holder.icon = (ImageView)view.findViewById(ViewIds.troopIcon);
			holder.nameText = (TextView)view.findViewById(ViewIds.troopName);
			holder.levelText = (TextView)view.findViewById(ViewIds.troopLevelText);
			holder.countText = (TextView)view.findViewById(ViewIds.troopCountText);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder2)view.getTag();
		}

		ItemEntry itemEntry = (ItemEntry)troops.get(index);
		if (tech.contribution == 0)
		{
			holder.icon.setImageResource(CodeTables.codeTableE[itemEntry.id - 1]);
		}
		else
		{
			holder.icon.setImageResource(CodeTables.codeTableF[itemEntry.id - 1]);
		}
		
		holder.nameText.setText(itemEntry.name);
		// The level label is followed by the entry's count, and the count label by the entry's
		// price.
		holder.levelText.setText(new StringBuilder(String.valueOf(context.getString(StringIds2.troopLevelLabel))).append(itemEntry.count).toString());
		holder.countText.setText(new StringBuilder(String.valueOf(context.getString(StringIds2.troopCountLabel))).append(itemEntry.price).toString());
		
		return view;
	}

	@Override
	public final void notifyDataSetChanged()
	{
		// Reloading first replaces the list reference, so the views rebuilt after the notification
		// read the new data.
		loadData();
		super.notifyDataSetChanged();
	}
}
