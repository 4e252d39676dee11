/*
 * Stores an int as the count of cached message 958 and sends it. On the 958 reply it sends 901,
 * and the 901 reply pops all pages of the current BasePage and hides the overlay.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.CountMessage;

public final class IntParamTask implements RetryTask {
	private int value;

	private NetManager netManager;
	private GameActivity activity;

	public IntParamTask(int value) {
		this.value = value;
		netManager = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		((CountMessage)NetManager.getInstance().getPacket(958)).count = value;
		netManager.send(this, activity, new int[] { 958 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		// A -1 result at either step ends the chain: the overlay is hidden and the server's error
		// message is shown.
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			// The cases are listed in reverse order of arrival: 958 comes back first and is what
			// sends 901.
			case 901:
				BasePage.getCurrent().popAll();
				activity.hideOverlay();
				break;
			case 958:
				netManager.send(this, activity, new int[] { 901 });
				break;
			}
		}
	}
}
