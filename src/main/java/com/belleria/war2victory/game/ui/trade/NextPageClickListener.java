/*
 * Requests the page after market.attack by resubmitting the TradeDialog's current sell, buy, type
 * and message settings with that page number.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener
{
	final TradePanel panel;

	NextPageClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		this.panel.dialog.submit(this.panel.dialog.canSell, this.panel.dialog.canBuy, this.panel.market.attack + 1, this.panel.dialog.type, this.panel.dialog.message);
	}
}
