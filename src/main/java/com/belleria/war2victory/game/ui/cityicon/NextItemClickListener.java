/*
 * Next button of the construction panel. It increments the panel's index, then requests the slot
 * at that position, using the id of the RoleInfo now at that index in the shared slot list.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.net.packet.game.RoleInfo;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

final class NextItemClickListener implements View.OnClickListener {
	final ConstructionPanel owner;
	
	private final SlotListPacket queue;
	
	NextItemClickListener(ConstructionPanel owner_, SlotListPacket queue_) {
		owner = owner_;
		queue = queue_;
	}
	
	@Override
	public final void onClick(View v) {
		owner.index++;
		owner.sendRequest(
				((RoleInfo) queue.slots.get(owner.index)).id,
				owner.index);
	}
}
