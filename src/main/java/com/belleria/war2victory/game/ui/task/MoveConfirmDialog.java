/*
 * Confirmation dialog for a move. The constructor picks a message and a mode byte from the 307
 * packet's detail level and the selected city's extra field. onConfirm writes the mode, gold and
 * silver into packet 522 and sends it. onResult hides the overlay, then shows the error text or,
 * on success, moves the map and shows a done message.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.cityicon.CityInfoPanel;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.packet.game.PositionPacket;
import com.belleria.war2victory.c.b.listpacket.Detail;
import com.belleria.war2victory.c.b.listpacket.MixedPacket;

public final class MoveConfirmDialog extends MessageDialog implements ResultListener {

	private Context context;
	private final PositionPacket positionPacket;
	/**
	 * Mode stays 0 if no branch below matches. For example, a nonzero level with extra 2 sends the
	 * same mode as extra 1, but no message is set.
	 */
	private byte mode;
	private final Detail detail;

	public MoveConfirmDialog(Context context) {
		super(context);
		this.context = context;
		positionPacket = (PositionPacket) NetManager.getInstance().getPacket(
				522);
		MixedPacket mixedPacket = (MixedPacket) NetManager.getInstance()
				.getPacket(307);
		detail = mixedPacket.info.detail;
		// Level 0 wins over any city extra value and gives mode 1.
		if (detail.level == 0) {
			// The message is built as prefix + action + a space + suffix, with the same pattern in
			// each branch.
			setMessage((new StringBuilder(String.valueOf(context
					.getText(StringIds2.moveConfirmPrefix).toString()))).append(
					context.getText(StringIds2.moveLevelZeroAction).toString()).append(" ")
					.append(context.getText(StringIds2.moveLevelZeroSuffix).toString())
					.toString());
			mode = 1;
		} else if (CityInfoPanel.selectedCity.extra == 0) {
			setMessage((new StringBuilder(String.valueOf(context
					.getText(StringIds2.moveConfirmPrefix).toString()))).append(
					context.getText(StringIds2.moveStatusZeroAction).toString()).append(" ")
					.append(context.getText(StringIds2.moveStatusSuffix).toString())
					.toString());
			mode = 2;
		} else if (CityInfoPanel.selectedCity.extra == 1) {
			setMessage((new StringBuilder(String.valueOf(context
					.getText(StringIds2.moveConfirmPrefix).toString()))).append(
					context.getText(StringIds2.moveStatusOneAction).toString()).append(" ")
					.append(context.getText(StringIds2.moveStatusSuffix).toString())
					.toString());
			mode = 0;
		}
	}

	@Override
	public final void onConfirm() {
		// The detail was captured in the constructor, so gold and silver are those values, not
		// current ones.
		positionPacket
				.setPosition(mode, detail.gold, detail.silver);
		GameActivity.activeInstance.showOverlay();
		// The dialog itself is the listener, so the reply lands in onResult below.
		NetManager.getInstance()
				.subscribe(this, GameActivity.activeInstance,
						new int[] { 522 });
	}

	@Override
	public final void onResult(NetRequest request) {
		GameActivity.activeInstance.hideOverlay();
		// Codes -1 and -2 both show the request's error message. Any other code is treated as
		// success.
		if (request.resultCode == -1) {
			PanelManager.show(context, new TextDialog(context, request.errorMessage));
		} else if (request.resultCode == -2) {
			PanelManager.show(context, new TextDialog(context,
					request.errorMessage));
		} else {
			// The new map position is read back from packet 522's ordinal and total after the
			// reply arrives.
			GameActivity.activeInstance.getGameSession().getMap()
					.setPosition(positionPacket.ordinal, positionPacket.total);
			PanelManager.show(context, new TextDialog(context, StringIds2.moveDoneMessage));
		}
	}
}
