/*
 * Asks the server about a legion building, then either blocks entry with a dialog or switches the
 * UI into the building. openBuilding saves the building and mode in fields, writes the building id
 * into messages 952 and 953, shows the overlay and requests both. onResult then acts only on the
 * 952 reply and reads those saved fields, so openBuilding must run before a reply arrives. On
 * success it either stops with a cooldown panel or a text dialog, or picks a panel layout and
 * loads the navy view's regions for that building and mode.
 */
package com.belleria.war2victory.game.legion;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.quests.CooldownPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.DetailedMessage;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.StateMessage;

public final class LegionBuildingOpener implements ResultListener {
	/** 模式 */
	private int mode;
	/** 建筑 */
	private int buildingId;

	/**
	 * 打开建筑
	 * 
	 * @param buildingId
	 * @param mode
	 */
	public final void openBuilding(int buildingId, int mode) {
		this.mode = mode;
		this.buildingId = buildingId;
		((DetailedMessage) NetManager.getInstance().getMessage(952)).setTag(buildingId);
		((ExtendedDetailMessage) NetManager.getInstance().getMessage(953)).stage = buildingId;
		GameActivity.activeInstance.showOverlay();
		// The overlay shown just above is hidden on the error path and on every early return for
		// 952. A 953 reply falls to the default case and leaves it shown.
		NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 953, 952 });
	}

	@Override
	public void onResult(NetRequest request) {
		// A resultCode of -1 counts as failure for either message. The overlay is dropped, the
		// server's error text is shown, and no navigation happens.
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
			return;
		}
		switch (request.messageType) {
		case 952:
			DetailedMessage detailedMessage = (DetailedMessage) request;
			// In mode 1 only kinds 1, 2 and 3 stop the flow. Any other kind, such as 0 or 4, falls
			// through to the navigation below.
			if (mode == 1) {
				if (detailedMessage.kind == 2 || detailedMessage.kind == 3) {
					GameActivity.activeInstance.hideOverlay();
					// Kinds 2 and 3 in mode 1 restore a cooldown panel instead of entering the
					// building.
					new CooldownPanel(GameActivity.activeInstance).restore();
					return;
				} else if (detailedMessage.kind == 1) {
					GameActivity.activeInstance.hideOverlay();
					TextDialog.showMessage(detailedMessage.text);
					return;
				}
			} else if (detailedMessage.kind == 1 || detailedMessage.kind == 2
				|| detailedMessage.kind == 3 || detailedMessage.kind == 4
				|| detailedMessage.kind == 5) {
				GameActivity.activeInstance.hideOverlay();
				// Kinds 2 and 3 show itemName, kind 1 shows text, and kinds 4 and 5 reach the
				// final else and show message.
				if (detailedMessage.kind == 2 || detailedMessage.kind == 3) {// 提示
					TextDialog.showMessage(detailedMessage.itemName);
				} else if (detailedMessage.kind == 1) {// 提示
					TextDialog.showMessage(detailedMessage.text);
				} else if (detailedMessage.kind != 4
					&& detailedMessage.kind != 5) {
					TextDialog.showMessage(detailedMessage.itemName);
				} else {// 提示
					TextDialog.showMessage(detailedMessage.message);
				}
				return;
			}
			// 跳转
			boolean hasSlot = ((StateMessage) NetManager.getInstance().getMessage(951)).hasState();
			if (!hasSlot) {
				GameActivity.activeInstance.showGroupPanel();
				GameActivity.activeInstance.hideSidePanel();
				GameActivity.activeInstance.gameSession.getNavyView().loadRegions(buildingId, mode);
			} else {
				GameActivity.activeInstance.hideGroupPanel();
				if (mode == 1) {
					GameActivity.activeInstance.sidePanel.setCanOpen(true);
				} else {
					GameActivity.activeInstance.sidePanel.setCanOpen(false);
				}
				GameActivity.activeInstance.showSidePanel();
				GameActivity.activeInstance.gameSession.getNavyView().loadRegions(buildingId, mode);
			}
			break;
		default:
			break;
		}
	}
}
