/*
 * Sets a long id on cached request 922 and sends it. The 922 reply triggers a send of 921, and the
 * 921 reply hides the overlay and refreshes the current page.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TechIdRequest;

public final class LongIdActionTask implements RetryTask {
	private long id;

	private NetManager netManager;
	private GameActivity activity;

	public LongIdActionTask(long id) {
		this.id = id;
		netManager = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();

		TechIdRequest request = (TechIdRequest)netManager.getPacket(922);
		request.setTechId(id);
		netManager.send(this, activity, new int[] { 922 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		// A -1 result code at either step stops the chain, hides the overlay and shows the
		// server's error message in a TextDialog.
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			// 921 is listed first, but it only arrives after the 922 reply sends it.
			case 921:
				activity.hideOverlay();
				BasePage.refreshCurrent();
				break;
			case 922:
				netManager.send(this, activity, new int[] { 921 });
				break;
			}
		}
	}
}
