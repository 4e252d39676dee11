/*
 * Caches the six child views of one unit row, so ItemListAdapter can rebind recycled rows without
 * looking the views up again.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	final ItemListAdapter adapter;
	ImageView iconView;
	TextView levelView;
	TextView costView;
	TextView amountView;
	TextView detailView;
	TextView timeView;

	ItemViewHolder(ItemListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
