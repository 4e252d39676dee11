/*
 * Confirms a grid entry: it shows the activity overlay and stores the entry on the dialog's owner.
 * It then fills an ActionMessage (type 991) from the game state's creation time, the owner's
 * target id and mode, and the entry id. The message is sent with the owner as the result listener.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.protocol.message.ActionMessage;
import com.belleria.war2victory.net.message.GridItem;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class ConfirmClickListener2 implements View.OnClickListener
{
	final ItemListAdapter3 dialog;
	private final GridItem entry;

	ConfirmClickListener2(
		ItemListAdapter3 dialog,
		GridItem entry)
	{
		this.dialog = dialog;
		this.entry = entry;
	}

	@Override
	public final void onClick(View view)
	{
		GameActivity.activeInstance.showOverlay();

		this.dialog.owner.itemInfo = null;
		this.dialog.owner.itemInfo = this.entry;

		GameStatePacket gameStatePacket = (GameStatePacket)NetManager.getInstance().getMessage(
			206);

		ActionMessage actionMessage = (ActionMessage)NetManager.getInstance().getMessage(
			991);

		// createdTime is narrowed with an int cast, and the fourth parameter is always 0 here.
		actionMessage.setParams(
			(int)gameStatePacket.createdTime,
			this.dialog.owner.targetId,
			this.entry.id, 
			0,
			this.dialog.owner.mode);

		NetManager.getInstance().send(
			this.dialog.owner,
			GameActivity.activeInstance,
			new NetRequest[]{ actionMessage });
	}
}
