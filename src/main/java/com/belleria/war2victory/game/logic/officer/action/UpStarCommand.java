package com.belleria.war2victory.game.logic.officer.action;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.logic.officer.model.UpStarRequest;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.ExpeditionInfo;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * Sends an officer star-up. A held task goes out as request 1809 for the officer and uses up one
 * task; a payment goes out as the 10002 action of its event. On success the officer (1802) and the
 * unit list (1830) are fetched again, as the 10002 reply of source 4 does in OfficerEventHandler,
 * and the current page is refreshed.
 */
public final class UpStarCommand implements RetryTask {
	private final UpStarRequest request;

	public UpStarCommand(UpStarRequest request) {
		this.request = request;
	}

	@Override
	public final void execute() {
		GameActivity.activeInstance.showOverlay();
		NetManager net = NetManager.getInstance();
		if (request.slot != null) {
			((ExpeditionInfo) net.getPacket(1809)).updatedAt = request.key;
			net.send(this, GameActivity.activeInstance, new int[] {1809});
		} else {
			((ActionPacket) net.getPacket(10002)).applyState(request.unit);
			net.send(this, GameActivity.activeInstance, new int[] {10002});
		}
	}

	@Override
	public final void onResult(NetRequest result) {
		GameActivity activity = GameActivity.activeInstance;
		NetManager net = NetManager.getInstance();
		String error = result.resultCode == -1 ? result.errorMessage : null;
		if (error == null && result.messageType == 10002 && ((ActionPacket) result).level == -1) {
			error = ((ActionPacket) result).reason;
		}
		if (error != null) {
			activity.hideOverlay();
			PanelManager.show(activity, new TextDialog(activity, error));
			return;
		}
		switch (result.messageType) {
		case 1809:
			// One task is used up; the last one leaves the 715 roster.
			if (--request.slot.rank <= 0) {
				((UnitRosterPacket) net.getPacket(715)).removeUnit(request.slot);
			}
			((UnitDetailPacket) net.getPacket(1802)).setUnitId(request.key);
			net.send(this, activity, new int[] {1830, 1802});
			break;
		case 10002:
			((UnitDetailPacket) net.getPacket(1802)).setUnitId(request.key);
			net.send(this, activity, new int[] {1830, 1802});
			GameUtils.reduceStockOfItem(request.unit);
			break;
		case 1802:
			activity.hideOverlay();
			BasePage.refreshCurrent();
			break;
		default:
			break;
		}
	}
}
