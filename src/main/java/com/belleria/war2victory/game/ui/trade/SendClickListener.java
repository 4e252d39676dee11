/*
 * Handles a tap by building a SelectDialog with first argument 1 from the panel's context and
 * TradeDialog, then calling restore().
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class SendClickListener implements View.OnClickListener
{
	final TradePanel panel;

	SendClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		new SelectDialog(1, this.panel.context, this.panel.dialog).restore();
	}
}
