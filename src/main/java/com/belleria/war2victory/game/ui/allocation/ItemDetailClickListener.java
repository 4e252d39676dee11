/*
 * On click, fills a new TradePacket on the adapter from this row's item and hands the adapter
 * handler 104, which receives that packet through setHandler.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.net.detail.ItemRecord;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TradePacket;

final class ItemDetailClickListener
		implements View.OnClickListener {
	final SelectableListAdapter owner;

	private final ItemRecord item;

	ItemDetailClickListener(
			final SelectableListAdapter adapter, final ItemRecord record) {
		owner = adapter;
		item = record;
	}

	@Override
	public final void onClick(final View v) {
		owner.order = new TradePacket();
		// The item's height is copied into gold and its width into food.
		owner.order.gold = item.height;
		owner.order.food = item.width;

		// The dialog comes from the owning SelectionTab's listener.
		owner.order.dialog = owner.owner
				.getListener();

		owner.setHandler(HandlerRegistry.getInstance().getHandler(
				104));
	}
}
