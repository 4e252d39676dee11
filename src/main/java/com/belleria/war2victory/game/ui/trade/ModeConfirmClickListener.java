/*
 * Handles confirm on a TradeModeDialog by passing its choices to the TradeDialog callback: both
 * toggle states, a fixed 1 as the third argument, the selected row's mode value, and the trimmed
 * message text.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class ModeConfirmClickListener implements View.OnClickListener
{
	final TradeModeDialog owner;

	ModeConfirmClickListener(TradeModeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		this.owner.callback.submit(this.owner.firstToggle.isChecked(), this.owner.secondToggle.isChecked(), 1, TradeModeDialog.modeValues[this.owner.selectedIndex], this.owner.messageView.getText().toString().trim());
	}
}
