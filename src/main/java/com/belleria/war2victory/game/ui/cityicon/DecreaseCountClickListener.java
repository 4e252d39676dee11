/*
 * Previous-page button of the queue panel. It clears the panel's active flag, which pauses the
 * countdown in its update, then sends a DismissAction with count set to the current page minus
 * one.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.command.handler.DismissAction;
import com.belleria.war2victory.game.command.params.DropParams;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

final class DecreaseCountClickListener implements View.OnClickListener {
	final QueuePanel owner;
	
	private final SlotListPacket queue;
	
	DecreaseCountClickListener(QueuePanel owner_, SlotListPacket queue_) {
		owner = owner_;
		queue = queue_;
	}
	
	@Override
	public final void onClick(View v) {
		// While active is false, QueuePanel.update neither decrements timers nor sends its own
		// request. QueuePanel.refresh sets the flag again.
		owner.active = false;
        DropParams params = new DropParams();
		params.count = queue.page - 1;
		params.amount = GameConfig.expireTime;
		new DismissAction(params).execute();
	}
}
