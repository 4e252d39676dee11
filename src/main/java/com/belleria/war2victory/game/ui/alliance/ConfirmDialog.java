/*
 * Asks for confirmation before a member action is sent. The message shows the member's cost and
 * title with the coin count from shared packet 206. onConfirm fills packet 720 with the member id
 * and the town's exp and sends it with the panel as listener, so CountdownPanel.onResult handles
 * the reply.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class ConfirmDialog extends MessageDialog {
	
	final CountdownPanel panel;
	
	private ItemInfo member;
	private int slot;
	
	public ConfirmDialog(final CountdownPanel panel, final Context context, final ItemInfo member, final int slot) {
		
		super(context);
		this.panel = panel;
		this.member = member;
		this.slot = slot;
		
		final GameStatePacket info = (GameStatePacket) NetManager.getInstance().getPacket(206);
		
		this.setMessage(String.format(context.getString(StringIds2.confirmFormat), member.cost, member.title, info.coins));
		
	}
	
	@Override
	public final void onConfirm() {
		
		// The overlay stays up until CountdownPanel.onResult hides it, either on failure or when
		// the packet 812 reply arrives.
		GameActivity.activeInstance.showOverlay();
		final ResultPacket message = (ResultPacket) NetManager.getInstance().getPacket(720);
		message.setRange(this.member.id, this.panel.town.exp);
		NetManager.getInstance().send(this.panel, GameActivity.activeInstance, new NetRequest[]{message});
		
	}
	
}
