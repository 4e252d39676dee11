/*
 * Click handler for the troop detail confirm button: it sends a type 963 request carrying the
 * shown entry's id and the count picked on the slider.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ItemEntry2;
import com.belleria.war2victory.net.message.PositionTextPacket;

final class ConfirmRequestListener implements View.OnClickListener {
	final TroopDetailView owner;

	ConfirmRequestListener(TroopDetailView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.activeInstance.showOverlay();
		// The overlay shown above stays up until TroopDetailView.onResult hides it, either on a
		// 963 failure or when the follow-up 962 reply arrives.
		PositionTextPacket request = (PositionTextPacket) NetManager.getInstance()
				.createRequest(963);
		request.setPosition(((ItemEntry2) this.owner.troopList.entries
				.get(this.owner.troopIndex)).id, this.owner.selectedCount);
		// The owner is the result listener, so its onResult receives this 963 reply.
		NetManager.getInstance().send(this.owner,
				GameActivity.activeInstance,
				new NetRequest[] { request });
	}
}
