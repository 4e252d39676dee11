/*
 * Handles the start button. It shows the overlay, copies the world id from cached packet 206 onto
 * cached packets 534 and 537, and sends both as requests. A RequestResultListener handles the
 * replies and hides the overlay once both succeed or one fails.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemListPacket;
import com.belleria.war2victory.net.packet.game.TimedListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class StartClickListener2 implements android.view.View.OnClickListener {

	final CommandTabPanel owner;

	StartClickListener2(CommandTabPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// The overlay stays up until RequestResultListener hides it.
		GameActivity.activeInstance.showOverlay();

		GameStatePacket sessionData = (GameStatePacket) NetManager
		        .getInstance().getPacket(206);
		ItemListPacket enhanceInfo = (ItemListPacket) NetManager
                .getInstance().getPacket(534);
		TimedListPacket boostInfo = (TimedListPacket) NetManager
                .getInstance().getPacket(537);

		enhanceInfo.setId(sessionData.worldId);
		boostInfo.setId(sessionData.worldId);

		NetManager.getInstance().sendRequests(
				new RequestResultListener(this),
				GameActivity.activeInstance,
				new int[] { 534, 537 });
	}

}
