/*
 * Shows the overlay and sends request 953 carrying the state from the panel's 951 message.
 * InputTabPanel.onResult applies the reply's position and hides the overlay.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;

final class SubmitStateListener implements View.OnClickListener {
	final InputTabPanel panel;
	
	SubmitStateListener(InputTabPanel inputtabpanel) {
		panel = inputtabpanel;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.activeInstance.showOverlay();
		ExtendedDetailMessage extendeddetailmessage = (ExtendedDetailMessage) NetManager
				.getInstance().getPacket(953);
		// The button is enabled only when that message has a state, so getState is read only in
		// that case.
		extendeddetailmessage.stage = panel.stateMessage.getState();
		NetManager
				.getInstance()
				.subscribe(panel, GameActivity.activeInstance,
						new int[] { 953 });
	}
}
