/*
 * Puts the model's rank into request 950 as its slot, shows the overlay, and sends the request
 * with TaskPanel as the result listener.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.TaggedMessage;

final class RequestClickListener implements View.OnClickListener {

	final TaskPanel panel;
	
	RequestClickListener(TaskPanel taskPanel) {
		panel = taskPanel;
	}

	@Override
	public final void onClick(View view) {
		TaggedMessage taggedmessage = (TaggedMessage) NetManager.getInstance()
				.getPacket(950);
		// This is the same rank value that RefreshClickListener sends in request 1211.
		taggedmessage.setSlot(panel.model.detail.rank);
		GameActivity.activeInstance.showOverlay();
		NetManager
				.getInstance()
				.subscribe(panel, GameActivity.activeInstance,
						new int[] { 950 });
	}
}
