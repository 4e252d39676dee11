/*
 * Sends a purchase request for the trade shown on a TradePanel. It shows the overlay and writes
 * the trade's x, y and chosen quantity into the message object kept under 732. It then requests
 * 732, and the result goes to a MarketTabResultListener for the current screen.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.StatusDetail;
import com.belleria.war2victory.c.b.protocol.TripleIntMessage;

final class TradeClickListener implements View.OnClickListener {
	final TradePanel panel;

	TradeClickListener(TradePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		// Assumes the current screen is a MarketTabController; any other screen fails the cast.
		MarketTabController controller =
			(MarketTabController) GameUiProvider.getInstance().getScreen();
		StatusDetail trade = panel.trade;
		int quantity = panel.quantity;
		GameActivity.activeInstance.showOverlay();
		TripleIntMessage order = (TripleIntMessage)NetManager.getInstance().getData(
				732);
		order.setPosition(trade.getX(),trade.getY(), quantity);
		NetManager.getInstance().request(new MarketTabResultListener(controller),
				GameActivity.activeInstance,
				new int[] {
					732
				});
	}
}
