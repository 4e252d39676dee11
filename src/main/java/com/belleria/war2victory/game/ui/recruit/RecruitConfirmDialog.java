/*
 * Asks the player to confirm a recruit order and sends it. The constructor computes the cost from
 * the recruit dialog's unit and count, and shows it beside the coins held in state packet 206.
 * Confirming shows the overlay and sends select request 708, whose reply goes to the recruit
 * dialog's onResult.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.SelectMessage;
import com.belleria.war2victory.game.notice.NoticeEntry;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class RecruitConfirmDialog extends MessageDialog {
	final RecruitDialog owner;

	public RecruitConfirmDialog(RecruitDialog owner, final Context context) {
		super(context);
		this.owner = owner;
		final GameStatePacket statePacket = (GameStatePacket) NetManager
				.getInstance().getPacket(206);
		// Cost is subSecond times count, e.g. 30 times 4 gives 120. It is stored on the owning
		// dialog rather than here.
		owner.cost = owner.unit.subSecond * owner.count;
		this.setMessage(String.format(context.getString(StringIds.recruitConfirmFormat),
				Integer.valueOf(owner.count), owner.unit.name,
				Integer.valueOf(owner.cost), Integer.valueOf(statePacket.coins)));
	}

	public final void onConfirm() {
		GameActivity.activeInstance.showOverlay();
		final SelectMessage selectPacket = (SelectMessage) NetManager
				.getInstance().getPacket(708);
		selectPacket.copyFrom(new NoticeEntry(owner.unit.subFirst, owner.count,
				""));
		NetManager.getInstance().sendRequests(owner,
				GameActivity.activeInstance, new NetRequest[]{selectPacket});
	}
}
