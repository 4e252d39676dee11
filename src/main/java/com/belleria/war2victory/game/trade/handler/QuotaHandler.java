/*
 * Runs a two-step exchange driven by a Quota. execute() sends a type 2115 request, and onResult()
 * reads the reply's typeCode and flagA to send one follow-up of type 2101, 2114, 2105, 2109 or
 * 2113. This same object is the callback for both steps, so onResult() tells them apart by
 * messageType. A follow-up reply refreshes the current page through BasePage.refreshCurrent() and
 * hides the overlay. The overlay raised in execute() stays up across both requests, until the
 * chain ends on a follow-up reply, a zero flagA, an unhandled type or a -1 result.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.MemberListPacket;
import com.belleria.war2victory.city2.ReinforcementPacket;
import com.belleria.war2victory.city2.ResourceOverviewPacket;
import com.belleria.war2victory.city2.StageListMessage;
import com.belleria.war2victory.city2.StockListPacket;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model2.Quota;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class QuotaHandler implements RetryTask {
	private Quota model;
	private GameActivity activity;
	private NetManager net;

	public QuotaHandler(Quota model) {
		this.model = model;
		net = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		StageListMessage listPacket = (StageListMessage) net.createPacket(2115);
		// The Quota fields map crosswise: level goes to stateCode, amount goes to selectedId, and
		// rank goes to level.
		byte state = model.level;
		int id = model.amount;
		byte level = model.rank;
		listPacket.selectedId = id;
		listPacket.stateCode = state;
		listPacket.level = level;
		net.send(this, activity, new int[] { 2115 });
	}

	@Override
	public final void onResult(NetRequest message) {
		// A -1 result on either step ends the chain, hides the overlay and shows the server's
		// errorMessage.
		if (message.resultCode == -1) {
			activity.hideOverlay();
			PanelManager.show(activity,
					new TextDialog(activity, message.errorMessage));

			return;
		}

		switch (message.messageType) {
		case 2115: {
			StageListMessage response = (StageListMessage) message;
			byte type = response.typeCode;

			switch (type) {
			case 0:
				// A flagA of 0 ends the chain with a text. Otherwise flagA is copied into the
				// follow-up packet, and the overlay stays up until that reply arrives.
				if (response.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTroopsText));
				} else {
					TroopListPacket packet = (TroopListPacket) NetManager
							.getInstance().createPacket(2101);
					packet.type = response.flagA;
					// model.amount, already sent as selectedId in the first request, is reused
					// here as the slot, and the reply's selectedIndex becomes the target; this
					// handler always sends a lastTime of 0.
					packet.slotIndex = model.amount;
					packet.lastTime = 0L;
					packet.targetIndex = response.selectedIndex;
					NetManager.getInstance().send(this, activity, new int[] { 2101 });
				}

				break;
			case 1:
				if (response.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					ReinforcementPacket packet = (ReinforcementPacket) NetManager
							.getInstance().createPacket(2114);
					packet.mode = response.flagA;
					// setTargetAndSlot takes the quota amount first and the reply's selectedIndex
					// second.
					packet.setTargetAndSlot(model.amount, response.selectedIndex);
					NetManager.getInstance().send(this, activity, new int[] { 2114 });
				}

				break;
			case 3:
				if (response.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noMembersText));
				} else {
					MemberListPacket packet = (MemberListPacket) NetManager
							.getInstance().createPacket(2105);
					packet.mode = response.flagA;
					packet.setSelectedIndex(model.amount);
					NetManager.getInstance().send(this, activity, new int[] { 2105 });
				}

				break;
			case 4:
				if (response.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					StockListPacket packet = (StockListPacket) NetManager
							.getInstance().createPacket(2109);
					packet.mode = response.flagA;
					packet.targetId = model.amount;
					packet.lastTime = 0L;
					packet.selectedIndex = response.selectedIndex;
					NetManager.getInstance().send(this, activity, new int[] { 2109 });
				}

				break;
			case 7:
				if (response.flagA == 0) {
					activity.hideOverlay();
					PanelManager.show(activity, new TextDialog(activity,
							StringIds2.noTargetsText));
				} else {
					ResourceOverviewPacket packet = (ResourceOverviewPacket) net
							.createPacket(2113);
					packet.slotIndex = model.amount;
					packet.lastTime = 0L;
					packet.index = response.selectedIndex;
					packet.total = response.flagA;
					net.send(this, activity, new int[] { 2113 });
				}
				break;
			// Types that have no follow-up here, such as 2 or 8, end the chain at this point, so
			// the overlay has to be hidden now.
			default:
				activity.hideOverlay();
				break;
			}

			break;
		}
		case 2101:
		case 2105:
		case 2109:
		case 2113:
		case 2114:
			// This runs for any follow-up result other than -1. It refreshes the current page
			// before hiding the overlay.
			BasePage.refreshCurrent();
			activity.hideOverlay();
		}
	}
}
