/*
 * Handles a row's deploy button. It builds an event from the row's value: a gift event when the
 * stage node kind is 14, and a special event otherwise. It wraps the event in a building packet
 * owned by the stage node and opens a troop summary page on that packet.
 */
package com.belleria.war2victory.game.ui.troop;

import android.view.View;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.ui.deploy.TroopSummaryPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class TroopDeployClickListener implements View.OnClickListener {
	final TroopActionAdapter adapter;
	private final long[] ids;
	
	TroopDeployClickListener(TroopActionAdapter adapter, long[] ids) {
		this.adapter = adapter;
		this.ids = ids;
	}

	@Override
	public final void onClick(View view) {
		Event event;
		if (adapter.page.stageNode.state.kind == 14) {
			event = Event.createGiftEvent(ids[0]);
		} else {
			event = Event.createSpecialEvent(ids[0]);
		}

		adapter.buildingPacket = new BuildingPacket(event);
		adapter.buildingPacket.owner = adapter.page.stageNode;
		// Mode 1 makes any later adapter setHandler call skip the trade message, until a confirm
		// dialog sets mode 0 again.
		adapter.actionMode = 1;
		PanelManager.show(adapter.context, new TroopSummaryPage(adapter.context, adapter.buildingPacket));
	}
}
