/*
 * Handles the drop button of one row in the squad list. It fills the adapter's single shared
 * IntFlagMessage with the squad index and the row entry's posY. It then marks the request type as
 * drop, so the adapter's setHandler passes that message to the handler registered under 91.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.IntFlagMessage;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.Squad;

final class DropItemClickListener implements View.OnClickListener
{
	private final int		   position;
    final ItemListAdapter2 adapter;

	DropItemClickListener(final ItemListAdapter2 adapter, final int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v)
	{
		// The message is created once and reused for every row and every click. Both fields are
		// overwritten each time.
		if (adapter.dropRequest == null)
		{
			adapter.dropRequest = new IntFlagMessage();
		}

		adapter.dropRequest.flag = adapter.squadIndex;
		// The row position is fixed when the listener is created, so it must match the entry shown
		// in that row.
		adapter.dropRequest.value = ((MapEntry) ((Squad) adapter.itemList.squads.get(adapter.squadIndex)).getEntries().get(position)).posY;

		// Must come before setHandler, which picks useRequest or dropRequest by this value.
		adapter.requestType = 1;

		adapter.setHandler(HandlerRegistry.getInstance().getHandler(91));
	}
}
