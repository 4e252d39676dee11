package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class HideInputClickListener implements View.OnClickListener
{
	final TradePanel panel;

	HideInputClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		// Reverses ShowInputClickListener: the action row comes back and the input controls are
		// hidden. The typed text is kept.
		this.panel.maxButton.setVisibility(View.VISIBLE);
		this.panel.rateText.setVisibility(View.VISIBLE);
		this.panel.buyButton.setVisibility(View.VISIBLE);
		this.panel.sellButton.setVisibility(View.VISIBLE);
		this.panel.amountInput.setVisibility(View.GONE);
		this.panel.plusButton.setVisibility(View.GONE);
		this.panel.minusButton.setVisibility(View.GONE);

		this.panel.active = false;
	}
}
