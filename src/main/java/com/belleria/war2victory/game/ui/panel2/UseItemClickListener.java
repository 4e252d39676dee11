/*
 * Handles the use button of one row in the squad list. It fills the adapter's shared
 * ReinforcePacket with the row entry's posY as the count, sets requestType to 0, and asks the
 * adapter to forward the packet to the handler registered under 73.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.Squad;

final class UseItemClickListener implements View.OnClickListener
{
	private final int		   position;
    final ItemListAdapter2 adapter;

	UseItemClickListener(final ItemListAdapter2 adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v)
	{
		// The packet and its army value are set only on the first use click. Later clicks reuse
		// the packet and change only the count.
		if (adapter.useRequest == null)
		{
			adapter.useRequest = new ReinforcePacket();
			adapter.useRequest.army = adapter.owner.getListener();
		}

		adapter.useRequest.count = ((MapEntry) ((Squad) adapter.itemList.squads.get(adapter.squadIndex)).getEntries().get(position)).posY;

		// Set before setHandler so the adapter forwards the use packet rather than the drop
		// message.
		adapter.requestType = 0;

		adapter.setHandler(HandlerRegistry.getInstance().getHandler(73));
	}
}
