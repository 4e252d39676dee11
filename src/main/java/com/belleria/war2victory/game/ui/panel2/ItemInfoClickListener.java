/*
 * Starts a LongIdActionTask for the clicked rank entry, passing the entry's score; a new task is
 * created for each click.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.LongIdActionTask;
import com.belleria.war2victory.net.message.RankEntry;

final class ItemInfoClickListener implements View.OnClickListener
{
	final ItemAdapter2 adapter;
	private final RankEntry item;

	ItemInfoClickListener(ItemAdapter2 adapter, RankEntry item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		(new LongIdActionTask(this.item.score)).execute();
	}
}
