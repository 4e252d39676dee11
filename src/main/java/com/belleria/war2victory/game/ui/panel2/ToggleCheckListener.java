/*
 * Any checked-state change of the alliance toggle, in either direction, starts a MailDeleteHandler
 * with the server time from the game state message (type 206); the new checked value is not read.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.CompoundButton;

import com.belleria.war2victory.game.net.handler.MailDeleteHandler;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final MainTabPanel2 owner;

	ToggleCheckListener(MainTabPanel2 owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean flag)
	{
		GameStatePacket gameStatePacket = (GameStatePacket)NetManager.getInstance().getMessage(
			206);

		(new MailDeleteHandler(gameStatePacket.serverTime)).execute();
	}
}
