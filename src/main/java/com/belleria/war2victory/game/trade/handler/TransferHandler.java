/*
 * Drives a two-step exchange from a Status. execute() sends a type 2117 request whose mode is
 * status.value. onResult() uses the reply's type and flagA to send one follow-up of type 2101,
 * 2114, 2109 or 2113. Follow-up fields come from the selection reply and from the packet handed
 * out for type 206, whose serverTime, title or createdTime fill the time or label slot. This
 * object is the callback for both steps; a follow-up reply refreshes the current page and hides
 * the overlay, while a zero flagA, an unhandled type or a -1 result ends the chain earlier.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.ReinforcementPacket;
import com.belleria.war2victory.city2.ResourceOverviewPacket;
import com.belleria.war2victory.city2.SelectionMessage;
import com.belleria.war2victory.city2.StockListPacket;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model2.Status;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class TransferHandler implements RetryTask {
	private Status status;
	private GameActivity activity;
	private NetManager net;

	public TransferHandler(Status status) {
		this.status = status;
		net = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		SelectionMessage message = (SelectionMessage) net.createPacket(2117);
		message.setMode(status.value);
		net.send(this, activity, new int[] { 2117 });
	}

	@Override
	public final void onResult(NetRequest message) {
		// A -1 on either step stops the chain, hides the overlay and shows the server's text.
		if (message.resultCode == -1) {
			activity.hideOverlay();
			PanelManager.show(activity,
					new TextDialog(activity, message.errorMessage));

			return;
		}

		switch (message.messageType) {
		case 2117: {
			SelectionMessage selection = (SelectionMessage) message;
			// The type 206 packet is fetched before the switch, even for the types that end the
			// chain without reading it.
			GameStatePacket gameState = (GameStatePacket) net
					.createPacket(206);

			switch (selection.type) {
			case 0:
				// A flagA of 0 ends the chain with a text. Otherwise flagA goes into the
				// follow-up, and the overlay stays up until that reply arrives.
				if (selection.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTroopsText));
				} else {
					TroopListPacket packet = (TroopListPacket) NetManager
							.getInstance().createPacket(2101);
					packet.type = selection.flagA;
					packet.lastTime = gameState.serverTime;
					// Here the slot is -1 and lastTime comes from the game state's serverTime,
					// where QuotaHandler sends a quota amount and 0.
					packet.slotIndex = -1;
					packet.targetIndex = selection.selectedIndex;
					NetManager.getInstance().send(this, activity, new int[] { 2101 });
				}

				break;
			case 1:
				if (selection.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					ReinforcementPacket packet = (ReinforcementPacket) NetManager
							.getInstance().createPacket(2114);
					packet.mode = selection.flagA;
					// Type 1 sends the game state's title together with the reply's selectedIndex,
					// through setLabelAndSlot.
					packet.setLabelAndSlot(gameState.title, selection.selectedIndex);
					NetManager.getInstance().send(this, activity, new int[] { 2114 });
				}

				break;
			case 4:
				if (selection.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					StockListPacket packet = (StockListPacket) NetManager
							.getInstance().createPacket(2109);
					packet.mode = selection.flagA;
					// For types 4 and 7 the time sent is createdTime, not serverTime, and the
					// target or slot is -1.
					packet.lastTime = gameState.createdTime;
					packet.targetId = -1;
					packet.selectedIndex = selection.selectedIndex;
					NetManager.getInstance().send(this, activity, new int[] { 2109 });
				}

				break;
			case 7:
				if (selection.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					ResourceOverviewPacket packet = (ResourceOverviewPacket) net
							.createPacket(2113);
					packet.lastTime = gameState.createdTime;
					packet.slotIndex = -1;
					packet.index = selection.selectedIndex;
					packet.total = selection.flagA;
					net.send(this, activity, new int[] { 2113 });
				}
				break;
			// Type 8 and every other type, 3 included, have no follow-up here, so the overlay is
			// hidden and the chain ends.
			case 8:
				activity.hideOverlay();
				break;
			default:
				activity.hideOverlay();
				break;
			}

		}
			break;
		// No 2105 case is listed, since this handler never sends that type; any follow-up result
		// other than -1 refreshes the page.
		case 2101:
		case 2109:
		case 2113:
		case 2114:
			BasePage.refreshCurrent();
			activity.hideOverlay();
		}
	}
}
