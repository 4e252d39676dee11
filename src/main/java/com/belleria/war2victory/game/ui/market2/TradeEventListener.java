/*
 * Receives the timed status request from TradePanel.update and, for message type 731 with result
 * code 1, makes the panel reload its data and views.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class TradeEventListener implements ResultListener {
	final TradePanel panel;

	TradeEventListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onResult(NetRequest request) {
		switch (request.messageType) {
		case 731:
			if (request.resultCode == 1) {
				panel.refresh();
			}
			break;
		}
	}
}
