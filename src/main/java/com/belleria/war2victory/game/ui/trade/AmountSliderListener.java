/*
 * Handles changes of a BatchDialog's amount slider. It stores the amount, refreshes the amount,
 * remaining and total labels, and enables the confirm button only for a positive amount.
 */
package com.belleria.war2victory.game.ui.trade;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class AmountSliderListener implements ValueListener
{
	final BatchDialog panel;

	AmountSliderListener(BatchDialog panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onValueChanged(long value)
	{
		this.panel.amount = (int)value;

		this.panel.views.amountView.setText(GameUtils.formatNumberWithCommas(value));
		// Remaining is stock minus the chosen amount; for example, a stock of 1000 with amount 250
		// shows 750.
		this.panel.views.remainingView.setText(GameUtils.formatNumberWithCommas(this.panel.stock - value));
		// Multiply before dividing: amount 250 at level 3 shows 750 / 100 = 7, not
		// 2 * 3 = 6.
		this.panel.views.totalView.setText("" + value * this.panel.rate / 100L);

		if (this.panel.confirmButton != null)
		{
			this.panel.confirmButton.setEnabled(value > 0L);
		}
	}
}
