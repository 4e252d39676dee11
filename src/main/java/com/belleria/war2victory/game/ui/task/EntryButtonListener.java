/*
 * Click handler for an entry row's action button. It copies the clicked entry's value into the
 * 1103 packet, sets mode 0 on the 1002 packet, shows the overlay, and sends both with TaskPanel as
 * the result listener.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.DetailEntry;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;

final class EntryButtonListener implements View.OnClickListener {

	final EntryAdapter adapter;
	private final int position;

	EntryButtonListener(EntryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		WorldStateUpdatePacket worldStatePacket = (WorldStateUpdatePacket) NetManager
				.getInstance().getPacket(1103);
		FormationPacket formationPacket = (FormationPacket) NetManager
				.getInstance().getPacket(1002);
		// The position was fixed when getView created this listener, and the entry's value is
		// written into the packet's timestamp field.
		worldStatePacket.timestamp = ((DetailEntry) adapter.panel.model.detail.subItems
				.get(position)).value;
		GameActivity.activeInstance.showOverlay();
		formationPacket.setMode((byte) 0);
		// Both ids go in one subscribe call, so the panel receives both results.
		NetManager
				.getInstance()
				.subscribe(adapter.panel,
						GameActivity.activeInstance, new int[] { 1103, 1002 });
	}
}
