package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class ShowInputClickListener implements View.OnClickListener
{
	final TradePanel panel;

	ShowInputClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		// Switches to manual input. The input and stepper buttons are shown and the normal action
		// row is hidden.
		this.panel.amountInput.setVisibility(View.VISIBLE);
		this.panel.plusButton.setVisibility(View.VISIBLE);
		this.panel.minusButton.setVisibility(View.VISIBLE);
		this.panel.maxButton.setVisibility(View.GONE);
		this.panel.rateText.setVisibility(View.GONE);
		this.panel.buyButton.setVisibility(View.GONE);
		this.panel.sellButton.setVisibility(View.GONE);
		this.panel.amountInput.setText("");

		// HideInputClickListener resets this flag.
		this.panel.active = true;
	}
}
