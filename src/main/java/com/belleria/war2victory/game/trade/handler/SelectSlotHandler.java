/*
 * Selects a slot on a paged tab page. execute() sends a type 2115 request with stateCode 2, level
 * 0 and the slot's zero-based index. onResult() handles a non-empty reply by copying flagA, flagB
 * and records into the packet handed out for type 2112, then selecting the slot on the page and
 * calling refresh3(). An empty records list shows noResultsText, and a -1 result shows the
 * server's text.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.ArmyOverviewPacket;
import com.belleria.war2victory.city2.StageListMessage;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.pager.PagedTabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class SelectSlotHandler implements RetryTask {
	private PagedTabPage panel;
	private NetManager net;

	private StageListMessage request;
	private int slot;

	public SelectSlotHandler(PagedTabPage panel, int slot) {
		this.panel = panel;
		// 转为从0开始的下标
		this.slot = slot - 1;
		net = NetManager.getInstance();
		// The request packet is created once, here, and filled on each execute, so a retry reuses
		// the same object.
		request = (StageListMessage) net.createPacket(2115);
	}

	@Override
	public final void execute() {
		request.stateCode = 2;
		// A slot of 3 passed to the constructor is sent as selectedId 2.
		request.selectedId = slot;
		request.level = 0;
		GameActivity.activeInstance.showOverlay();
		net.send(this, GameActivity.activeInstance, new int[] { 2115 });
	}

	@Override
	public final void onResult(NetRequest message) {
		switch (message.messageType) {
		case 2115:
			GameActivity.activeInstance.hideOverlay();
			// The overlay is hidden before the result is checked, so it comes down on success,
			// failure and any other code alike.
			if (message.resultCode == 1) {
				StageListMessage response = (StageListMessage) message;
				byte type = response.typeCode;
				ArmyOverviewPacket overviewPacket = (ArmyOverviewPacket) net
						.createPacket(2112);

				if (response.records.size() > 0) {
					overviewPacket.version = response.flagA;
					overviewPacket.pageIndex = response.flagB;
					overviewPacket.members = response.records;
					// The page is given the same zero-based slot that was sent, so the request and
					// the page agree on the index.
					panel.setSelectedPosition(slot);
					panel.refresh3();
				} else {
					PanelManager.show(
							GameActivity.activeInstance,
							new TextDialog(GameActivity.activeInstance,
									StringIds2.noResultsText));
				}
			} else if (message.resultCode == -1) {
				PanelManager.show(GameActivity.activeInstance, new TextDialog(
						GameActivity.activeInstance, message.errorMessage));
			}

			break;
		}
	}
}
