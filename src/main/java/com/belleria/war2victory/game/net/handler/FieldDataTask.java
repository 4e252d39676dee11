/*
 * Runs a two-step request chain for a FieldData target and direction, keeping the activity overlay
 * up until the chain ends. execute writes targetId and direction into cached message 934 and sends
 * it. A 934 reply triggers a send of 2102 and 959 together. A 959 reply refreshes the current
 * page, hides the overlay and shows the cL notice. A -1 result code at any step hides the overlay
 * and shows the server's error text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.net.handler.model.FieldData;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.MoveRequest;

public final class FieldDataTask implements RetryTask {
	private FieldData data;

	private NetManager netManager;
	private GameActivity activity;

	public FieldDataTask(FieldData data) {
		this.data = data;
		netManager = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();

		((MoveRequest)netManager.getPacket(934))
			.setTargetAndDirection(data.targetId, data.direction);
		netManager.send(this, activity, new int[] { 934 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 934:
				// Both types go out in one send, but only the 959 reply has a case, so a 2102
				// reply falls through the switch.
				netManager.send(this, activity, new int[] { 2102, 959 });
				break;
			case 959:
				BasePage.refreshCurrent();
				activity.hideOverlay();
				PanelManager.show(activity, new TextDialog(activity, StringIds2.cL));
				break;
			}
		}
	}
}
