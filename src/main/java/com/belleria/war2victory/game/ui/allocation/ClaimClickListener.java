/*
 * On a claim click, writes the entry's recordId into cached packet 1103 and sets mode 0 on cached
 * packet 1002. It then shows the activity overlay and sends requests 1103 and 1002, in that order,
 * with the owning AssaultResultTab as the callback target. Both packets are filled in place before
 * sendRequests names them by id.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.net.message.TaskRecord;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;

/**
 * 认领点击监听器，接口实现
 */
final class ClaimClickListener implements View.OnClickListener {
	private final TaskRecord entry;
	final EntryHolder holder;
	
	ClaimClickListener(EntryHolder entryHolder, TaskRecord entry) {
		holder = entryHolder;
		this.entry = entry;
	}

	/**
	 * 点击处理
	 */
	@Override
	public final void onClick(final View v) {
	    WorldStateUpdatePacket worldStateUpdatePacket = (WorldStateUpdatePacket) NetManager.getInstance().getPacket(1103);
	    FormationPacket formationPacket = (FormationPacket) NetManager.getInstance().getPacket(1002);
	    worldStateUpdatePacket.timestamp = entry.recordId;
	    GameActivity.activeInstance.showOverlay();
	    formationPacket.setMode((byte)0);
	    NetManager.getInstance().sendRequests(holder.owner, GameActivity.activeInstance, new int[]{1103,1002});
	}
}
