/*
 * Runs two server flows started from UI messages: an item action (message 37) sent as request
 * 10002, and a status change (message 38) sent as request 1204, each finished by a 513 reply.
 * dispatch stores the message id in currentState and the message in a field, fills the cached
 * request packet, shows the overlay and registers this handler. onResult chains 513 on success and
 * picks the final dialog by currentState. Every 513 reply, whatever the state, ends by reloading
 * the resource ticker's config.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.net.detail.StatePacket;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.game.protocol.message.SelectionMessage;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.StatusMessage;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.notice.ResourceTicker;
import com.belleria.war2victory.util.GameUtils;

public final class TroopEventHandler
implements ResultListener, EventHandler, MessageDispatcher {
	/**
	 * Kept from dispatch so the reply handlers can reduce the item's stock (state 37) or read its
	 * status and value (state 38).
	 */
	private SelectionMessage itemMessage;
	private StatusMessage statusMessage;
	/**
	 * Message id of the last dispatch; only 37 and 38 have branches, and a 10002 reply is ignored
	 * unless the state is 37.
	 */
	private int currentState;

	/**
	 * Each branch checks its own packet's result code; no reply is rejected before the switch.
	 */
	@Override
	public final void onResult(NetRequest response) {
		 switch (response.messageType) {
		 case 513:
			 switch (currentState) {
			 // State 37 reaches here after a 10002 reply with code 1 and level 1.
			 case 37: {
				 BasePage.refreshCurrent();
				 CityDetailPacket gameResult = (CityDetailPacket)
				 		NetManager.getInstance().get(513);
				 ActionPacket apResult = (ActionPacket)NetManager.getInstance().get(10002);
				 // Remaining count is the 513 count minus the action's cost, e.g. a count of 10 and a cost
				 // of 3 shows 7.
				 int remain = gameResult.count - apResult.cost;
				 String hints = String.format(
						 GameActivity.activeInstance.getResources().getText(
								 StringIds.remainingCountFormat).toString(), remain);
				 GameActivity.activeInstance.hideOverlay();
				 PanelManager.show(GameActivity.activeInstance,
						 new TextDialog(GameActivity.activeInstance, hints));
				 break;
			 }
			 // State 38 reaches here after a 1204 reply with code 1. Status 1 shows the done text;
			 // a status other than 1 or 2 shows no dialog.
			 case 38:
				 BasePage.refreshCurrent();
				 GameActivity.activeInstance.hideOverlay();
				 if (statusMessage.status == 1)
					 PanelManager.show(GameActivity.activeInstance,
							 new TextDialog(GameActivity.activeInstance, StringIds.troopActionDoneText));
				 else if (statusMessage.status == 2) {
					 // Status 2 shows the value from the dispatched message, not a server value.
					 int actual = statusMessage.value;
					 String actualHints = String.format(
							 GameActivity.activeInstance.getResources().getText(
									 StringIds.remainingCountFormat).toString(), actual);
					 PanelManager.show(GameActivity.activeInstance,
							 new TextDialog(GameActivity.activeInstance, actualHints));
				 }
				 break;
			 default:
				 break;
			 }
			 // Runs for every 513 reply, after any state branch.
			 ResourceTicker.getInstance().loadConfig();
			 break;
		 // Code -1 shows the server error and code 1 chains 513; every branch returns, so other
		 // codes end the flow with no further step.
		 case 1204: {
			 StatePacket pdPacket = (StatePacket)response;
			 switch (pdPacket.resultCode) {
			 case -1:
				 GameActivity.activeInstance.hideOverlay();
				 PanelManager.show(GameActivity.activeInstance,
						 new TextDialog(GameActivity.activeInstance, pdPacket.errorMessage));
				 return;
			 case 1:
				 NetManager.getInstance().register(this,
						 GameActivity.activeInstance,
						 new int[] {513});
				 return;
			 default:
				 return;
			 }
		 }
		 // Code -2 asks for confirmation and -1 shows the reason. Code 1 with level 1 reduces the
		 // item stock and chains 513, while any other level shows the reason; other codes do
		 // nothing.
		 case 10002: {
			 ActionPacket apResult = (ActionPacket)response;
			 if (currentState == 37) {
				 switch (apResult.resultCode) {
				 case -2:
					 GameActivity.activeInstance.hideOverlay();
					 PanelManager.show(GameActivity.activeInstance,
							 new ConfirmDialog(GameActivity.activeInstance));
					 break;
				 case -1:
					 GameActivity.activeInstance.hideOverlay();
					 PanelManager.show(GameActivity.activeInstance,
							 new TextDialog(GameActivity.activeInstance, apResult.reason));
					 break;
				 case 1:
					 if (apResult.level == 1) {
						 GameUtils.reduceStockOfItem(itemMessage.event);
						 NetManager.getInstance().register(this,
								 GameActivity.activeInstance,
								 new int[] {513});
						 break;
					 }
					 GameActivity.activeInstance.hideOverlay();
					 PanelManager.show(GameActivity.activeInstance,
							 new TextDialog(GameActivity.activeInstance, apResult.reason));
					 break;
				 default:
					 break;
				 }
			 }
			 break;
		 }
		 default:
			 break;
		 }
	}

	/**
	 * Shows the overlay only for ids 37 and 38; other ids just set currentState.
	 */
	@Override
	public final void dispatch(Message2 msg) {
		 currentState = msg.getMessageId();
		 switch (currentState) {
		 case 37:
			 itemMessage = (SelectionMessage) msg;
			 ((ActionPacket) NetManager.getInstance()
					 .get(10002))
					 .applyState(itemMessage.event);
			 GameActivity.activeInstance.showOverlay();
			 NetManager.getInstance().register(this,
					 GameActivity.activeInstance,
					 new int[] {10002});
			 break;
		 case 38:
			 statusMessage = (StatusMessage)msg;
			 StatePacket rsProtro = 
					 (StatePacket)
					 NetManager.getInstance().get(1204);
			 // Only status goes into the 1204 packet. The value stays in statusMessage for the 513
			 // reply.
			 rsProtro.state = statusMessage.status;
			 GameActivity.activeInstance.showOverlay();
			 NetManager.getInstance().register(this,
					 GameActivity.activeInstance,
					 new int[] {1204});
			 break;
		 default:
			 break;
		 }
	}
}
