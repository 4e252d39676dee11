/*
 * Starts a RewardClaimHandler for the clicked rank entry with the entry's score, creating a new
 * handler on each click; the info button does the same with LongIdActionTask.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.RewardClaimHandler;
import com.belleria.war2victory.net.message.RankEntry;

final class ItemUseClickListener implements View.OnClickListener
{
	final ItemAdapter2 adapter;
	private final RankEntry item;

	ItemUseClickListener(ItemAdapter2 adapter, RankEntry item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		(new RewardClaimHandler(this.item.score)).execute();
	}
}
