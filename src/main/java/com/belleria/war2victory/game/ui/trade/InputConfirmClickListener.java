/*
 * Jumps to the page typed into a TradePanel's input field by resubmitting the dialog's current
 * settings with that page, and always empties the field afterwards.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class InputConfirmClickListener implements View.OnClickListener
{
	final TradePanel panel;

	InputConfirmClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		int value = GameUtils.parseIntSafe(this.panel.pageInput.getText().toString());

		// A page is requested only if it differs from market.attack and lies in 1..market.defense.
		// For example, with defense 5, an input of 0 or 7 is ignored.
		if (value != this.panel.market.attack && value > 0 && value <= this.panel.market.defense) {
			this.panel.dialog.submit(this.panel.dialog.canSell, this.panel.dialog.canBuy, value, this.panel.dialog.type, this.panel.dialog.message);
		}

		this.panel.pageInput.setText("");
	}
}
