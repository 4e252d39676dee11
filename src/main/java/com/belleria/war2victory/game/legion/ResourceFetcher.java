/*
 * Runs a chain of requests whose last reply decides what the player sees. request shows the
 * overlay and sends 951; the state from that reply is copied into the stage of request 953, which
 * is sent next. The kind in the 953 reply picks the outcome: 2 or 3 opens a CooldownPanel, 1 shows
 * the reply text, and any other kind sends 954 and 961 with the same state. A result code of -1 at
 * any step hides the overlay, shows the error and ends the chain.
 */
package com.belleria.war2victory.game.legion;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.quests.CooldownPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.net.message.SlotListMessage;
import com.belleria.war2victory.net.message.StateMessage;

public final class ResourceFetcher implements ResultListener {
	public final void request() {
		GameActivity.activeInstance.showOverlay();
		NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 951 });
	}

	@Override
	public final void onResult(NetRequest request) {
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance,
					new TextDialog(GameActivity.activeInstance, request.errorMessage));
		} else {
			switch (request.messageType) {
			case 953:
				ExtendedDetailMessage detailList = (ExtendedDetailMessage) request;
				// Kinds 2 and 3 fall to the outer else; kind 1 and every other kind are handled
				// inside this branch.
				if (detailList.kind != 2 && detailList.kind != 3) {
					if (detailList.kind == 1) {
						GameActivity.activeInstance.hideOverlay();
						PanelManager.show(GameActivity.activeInstance,
								new TextDialog(GameActivity.activeInstance, detailList.text));
					} else {
						StateMessage state = (StateMessage) NetManager.getInstance().getRequest(
								951);
						SlotListMessage list = (SlotListMessage) NetManager
								.getInstance().getRequest(954);
						// The same state from 951 becomes the state of 954 and the page of 961.
						list.setState(state.getState());
						ResourceStatusMessage status = (ResourceStatusMessage) NetManager
								.getInstance().getRequest(961);
						status.setPage(state.getState());
						NetManager.getInstance().send(this, GameActivity.activeInstance,
								new int[] { 954, 961 });
					}
				} else {
					GameActivity.activeInstance.hideOverlay();
					(new CooldownPanel(GameActivity.activeInstance)).show();
				}
				break;
			case 951:
				StateMessage state = (StateMessage) NetManager.getInstance()
						.getRequest(951);
				((ExtendedDetailMessage) NetManager.getInstance().getRequest(953))
						.stage = state.getState();
				NetManager.getInstance().send(this, GameActivity.activeInstance,
						new int[] { 953 });
				break;
			case 961:
				// The 961 reply ends the chain with a call on the game session's army view.
				GameActivity.activeInstance.gameSession.getArmyView().h();
				break;
			}
		}
	}
}
