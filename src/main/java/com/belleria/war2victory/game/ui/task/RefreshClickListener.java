/*
 * Refresh handler for TaskPanel. It stops the panel's timer updates, puts the buttons back into
 * their request layout, and sends request 1211 for the model's rank, with the panel receiving the
 * reply.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.NamedLongPacket;

final class RefreshClickListener implements View.OnClickListener {

	final TaskPanel panel;

	RefreshClickListener(TaskPanel taskPanel) {
		panel = taskPanel;
	}

	@Override
	public final void onClick(View arg0) {
		// Removing the panel as a GameTimer observer stops countdown updates before their labels
		// are hidden.
		GameTimer.getInstance().deleteObserver(panel);
		panel.statusText.setVisibility(View.VISIBLE);
		// The submit button is shown only when the detail lists no entries, meaning an amount of 0
		// or less.
		if (panel.model.detail.amount <= 0) {
			panel.submitButton.setVisibility(View.VISIBLE);
		}
		panel.requestButton.setVisibility(View.VISIBLE);
		panel.claimButton.setVisibility(View.GONE);
		panel.endButton.setVisibility(View.GONE);
		panel.countdownLabel.setVisibility(View.GONE);
		panel.elapsedText.setVisibility(View.GONE);
		NamedLongPacket namedpacket = (NamedLongPacket) NetManager
				.getInstance().getPacket(1211);
		// The detail's rank is written into the packet's count field.
		namedpacket.count = panel.model.detail.rank;
		GameActivity.activeInstance.showOverlay();
		NetManager
				.getInstance()
				.subscribe(panel, GameActivity.activeInstance,
						new int[] { 1211 });
	}
}
