/*
 * Lists the items of either the stock record or the owned record, showing an icon, a label and a
 * count for each. showStock picks the record once at construction. reloadItems fetches that record
 * again from MarketManager and takes its entries list; DetailPage2 calls it on refresh and then
 * notifies the list.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.ItemData;
import com.belleria.war2victory.io.net.game.RecordData;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.map.CodeTables;

import java.util.List;

public final class ItemAdapter2 extends BaseAdapter {
	private Context context;
	/**
	 * Fixed at construction, so the adapter never switches between records.
	 */
	private boolean showStock;
	private List items;

	public ItemAdapter2(Context context, boolean showStock) {
		this.context = context;
		this.showStock = showStock;
		reloadItems();
	}

	public final void reloadItems() {
		RecordData recordData;
		if (this.showStock) {
			MarketManager.getInstance();
			recordData = MarketManager.getStockRecord();
		} else {
			MarketManager.getInstance();
			recordData = MarketManager.getOwnedRecord();
		}
		// Holds the record's own list, which stays in use until the next reloadItems.
		this.items = recordData.entries;
	}

	@Override
	public final int getCount() {
		// There is no placeholder row, so an empty record shows an empty list.
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		Object item;
		if (position < this.items.size())
			item = this.items.get(position);
		else
			item = null;
		return item;
	}

	@Override
	public final long getItemId(int position) {
		long id;
		if (position < this.items.size())
			id = ((ItemData)this.items.get(position)).id;
		else
			id = -1L;
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ItemViewHolder holder;
		if (convertView == null) {
			view = View.inflate(this.context, LayoutIds2.market_item_row, null);
			holder = new ItemViewHolder(this, (byte)0);
			holder.icon = ((ImageView)view.findViewById(ViewIds.item_icon));
			holder.nameText = ((TextView)view.findViewById(ViewIds.item_name));
			holder.countText = ((TextView)view.findViewById(ViewIds.item_count));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder)view.getTag();
		}
		ItemData item = (ItemData)this.items.get(position);
		int imageRes;
		// The icon table is chosen on every bind by whether the contribution field of packet 206
		// is zero.
		if (((GameStatePacket)NetManager.getInstance().getPacket(206)).contribution == 0)
			imageRes = CodeTables.codeTableE[item.id - 1];
		else
			imageRes = CodeTables.codeTableF[item.id - 1];
		holder.icon.setImageResource(imageRes);
		holder.nameText.setText(item.label);
		// Converted to a String because setText with an int argument would treat it as a resource
		// id.
		holder.countText.setText(item.count + "");
		return view;
	}
}
