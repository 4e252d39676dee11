/*
 * Handles the action button on one ranking row. A click builds a SiegePacket for that row's player
 * and sends it through the adapter to handler 79.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.SiegePacket;
import com.belleria.war2victory.net.message.RankEntry3;

final class ItemActionClickListener implements OnClickListener {
	private final RankEntry3 item;
	
	/// Method section(s)
	ItemActionClickListener(ItemListAdapter4 adapter, RankEntry3 item) { // NOPMD
		super();
		this.owner = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View view) {
		// A new packet is made on each click and stored in the adapter's shared selectedItem. The
		// adapter's setHandler reads that field, so it must be assigned before the handler is
		// looked up.
		this.owner.selectedItem = new SiegePacket();
		this.owner.selectedItem.targetId = this.item.playerId;
		this.owner.selectedItem.level = this.owner.owner.index;
		
		this.owner.setHandler(HandlerRegistry.
			getInstance().getHandler(79));
	}
	
	/// Member section(s)
	final ItemListAdapter4 owner;
}
