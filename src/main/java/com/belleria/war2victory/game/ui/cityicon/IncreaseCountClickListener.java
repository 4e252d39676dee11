/*
 * Next-page button of the queue panel. It clears the panel's active flag, which pauses the
 * countdown in its update, then sends a DismissAction with count set to the current page plus one.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.command.handler.DismissAction;
import com.belleria.war2victory.game.command.params.DropParams;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

final class IncreaseCountClickListener implements View.OnClickListener {
	final QueuePanel owner;
	
	private final SlotListPacket queue;
	
	IncreaseCountClickListener(QueuePanel owner_, SlotListPacket queue) {
		this.owner = owner_;
		this.queue = queue;
	}
	
	@Override
	public final void onClick(View v) {
		owner.active = false;
        DropParams params = new DropParams();
		// The button is enabled only while page is below total, so with page 2 of 3 the count sent
		// is 3.
		params.count = queue.page + 1;
		params.amount = GameConfig.expireTime;
		new DismissAction(params).execute();
	}
}
