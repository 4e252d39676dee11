/*
 * Requests page position of type 2112 data for a tab. On a result of 1 it calls refresh3() on the
 * tab, and on any other result it shows the server's errorMessage.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.ArmyOverviewPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class StartHandler implements RetryTask {
	private TabPanel view;
	private NetManager net;

	private int position;
	private ArmyOverviewPacket request;

	public StartHandler(TabPanel view, int index) {
		this.view = view;
		position = index;
		net = NetManager.getInstance();
		// The packet is created once, here; each execute only sets its page, so a retry asks for
		// the same page again.
		request = (ArmyOverviewPacket) net.createPacket(2112);
	}

	@Override
	public final void execute() {
		request.page = position;
		GameActivity.activeInstance.showOverlay();
		net.send(this, GameActivity.activeInstance, new int[] { 2112 });
	}

	@Override
	public final void onResult(NetRequest message) {
		switch (message.messageType) {
		case 2112:
			GameActivity.activeInstance.hideOverlay();

			// Every code other than 1 is shown as an error here, not just -1, so a reply always
			// ends in either a refresh or a dialog.
			if (message.resultCode == 1) {
				view.refresh3();
			} else {
				PanelManager.show(GameActivity.activeInstance,
						new TextDialog(GameActivity.activeInstance, message.errorMessage));
			}

			break;
		}
	}

}
