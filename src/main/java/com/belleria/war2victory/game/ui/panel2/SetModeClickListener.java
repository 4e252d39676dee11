/*
 * Starts the mode-0 request: sets the panel's sortMode to 0, shows the overlay and sends packet
 * 966 with that code. MissionPanel.onResult then turns the reply into a ModeOneDialog.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.CodeTextPacket;

final class SetModeClickListener
		implements View.OnClickListener {

	final MissionPanel owner;

	/**
	 * New listener.<br>
	 * 新偵聽器.<br>
	 */
	SetModeClickListener(MissionPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Set first, since both the packet code below and the dialog chosen on the reply read it.
		this.owner.sortMode = 0;
		GameActivity.activeInstance.showOverlay();
		CodeTextPacket codePacket = (CodeTextPacket) NetManager
				.getInstance().getPacket(966);
		codePacket.setCode(this.owner.sortMode);
		NetManager.getInstance().send(this.owner,
				GameActivity.activeInstance, new NetRequest[] { codePacket });
	}
}
