/*
 * Sends request 1011 three times in a row with different settings and then opens a CapPanel. start
 * sets the shared 1011 request to (0, 10, 0) and sends it. Each 1011 reply increments step, and
 * with result code 1 the next sends use (1, 0, 0) and then (2, 10, 1). The third reply resets step
 * to 0, hides the overlay and shows the panel.
 */
package com.belleria.war2victory.game.legion;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.capalert.CapPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class UpgradeHandler implements ResultListener {
	final Building building;
	private NetManager network;
	private byte step;
	private MapInfoPacket pendingRequest;

	private UpgradeHandler(Building building) {
		this.building = building;
		network = NetManager.getInstance();
		step = 0;
	}

	UpgradeHandler(Building building, byte unused) {
		this(building);
	}

	public final void start() {
		pendingRequest = (MapInfoPacket) network.getRequest(1011);
		pendingRequest.setState((byte) 0, (byte) 10, 0);
		network.send(this, GameActivity.activeInstance, new int[] { 1011 });
	}

	@Override
	public final void onResult(NetRequest request) {
		switch (request.messageType) {
		case 1011:
			step++;
			// Any result code other than 1 hides the overlay and shows the error, and step keeps
			// its count; Building creates a new handler each time it starts this exchange.
			if (request.resultCode == 1) {
				// Three requests are sent in sequence before the panel opens
				if (step < 3) {
					if (step != 2) {
						pendingRequest.setState((byte) 1, (byte) 0, 0);
					} else {
						pendingRequest.setState((byte) 2, (byte) 10, 1);
					}
					network.send(this, GameActivity.activeInstance, new int[] { 1011 });
				} else {
					step = 0;
					GameActivity.activeInstance.hideOverlay();
					new ChatView();
					new CapPanel(GameActivity.activeInstance).show();
				}
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(GameActivity.activeInstance,
						new TextDialog(GameActivity.activeInstance, request.errorMessage));
			}
			break;
		}
	}
}
