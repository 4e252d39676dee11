/*
 * Searches by name with a type 2116 request configured with kind 2 and count 0. On reply it opens
 * a SummaryPanel for the tab when the result list is non-empty, or shows noResultsText when it is
 * empty. execute() raises the overlay, and onResult() hides it before looking at the result.
 */
package com.belleria.war2victory.game.trade.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.pager.SummaryPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class SearchHandler implements RetryTask {
	private TabPanel view;
	private NetManager net;

	private String name;

	public SearchHandler(TabPanel view, String name) {
		this.view = view;
		this.name = name;
		net = NetManager.getInstance();
	}

	@Override
	public final void execute() {
		CityDataMessage message = (CityDataMessage) net.createPacket(2116);
		message.configure((byte) 2, name, (byte) 0);
		GameActivity.activeInstance.showOverlay();
		net.send(this, GameActivity.activeInstance, new int[] { 2116 });
	}

	@Override
	public final void onResult(NetRequest request) {
		switch (request.messageType) {
		case 2116:
			GameActivity.activeInstance.hideOverlay();

			// Only resultCode 1 counts as success and -1 as failure; any other code just hides the
			// overlay and shows nothing.
			if (request.resultCode == 1) {
				if (((CityDataMessage) request).list.size() > 0) {
					// The summary panel is built from the tab's context and listener only; the
					// result list is not passed to it here.
					new SummaryPanel(view.getContext(), view.getListener())
							.show();
				} else {
					PanelManager.show(
							GameActivity.activeInstance,
							new TextDialog(GameActivity.activeInstance,
									StringIds2.noResultsText));
				}
			} else if (request.resultCode == -1) {
				PanelManager.show(GameActivity.activeInstance, new TextDialog(
						GameActivity.activeInstance, request.errorMessage));
			}

			break;
		}
	}

}
