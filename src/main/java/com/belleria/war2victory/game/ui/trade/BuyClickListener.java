/*
 * Handles the buy button on the trade tab by building a SelectDialog with first argument 0 from
 * the tab's context and callback, then calling restore().
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class BuyClickListener implements View.OnClickListener
{
	final TradeTabView owner;

	BuyClickListener(TradeTabView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		new SelectDialog(0, this.owner.context, this.owner.callback).restore();
	}
}
