/*
 * Opens a TradeModeDialog seeded with the TradeDialog's current type and its sell and buy flags.
 * The dialog serves as both the parent page and the callback.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class OpenDetailClickListener implements View.OnClickListener
{
	final TradePanel panel;

	OpenDetailClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		new TradeModeDialog(this.panel.context, this.panel.dialog, this.panel.dialog.type, this.panel.dialog.canSell, this.panel.dialog.canBuy).restore();
	}
}
