package com.belleria.war2victory.game.ui.trade;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class RateSliderListener implements ValueListener
{
	final BatchDialog panel;

	RateSliderListener(BatchDialog panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onValueChanged(long value)
	{
		this.panel.rate = (int)value;

		this.panel.views.rateView.setText("" + value);
		// Uses the stored amount, multiplied before dividing by 100, the same way the amount
		// listener does.
		this.panel.views.totalView.setText("" + this.panel.amount * value / 100);
	}
}
