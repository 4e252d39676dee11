/*
 * Switches a TradePanel into page-number entry. It shows the input field with its confirm and
 * cancel buttons, hides the current-page button, the page count and both arrows, and sets the
 * panel's active flag.
 */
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
		this.panel.pageInput.setVisibility(View.VISIBLE);
		this.panel.inputConfirmButton.setVisibility(View.VISIBLE);
		this.panel.inputCancelButton.setVisibility(View.VISIBLE);
		this.panel.currentPageButton.setVisibility(View.GONE);
		this.panel.pageCountText.setVisibility(View.GONE);
		this.panel.prevPageButton.setVisibility(View.GONE);
		this.panel.nextPageButton.setVisibility(View.GONE);
		// The field is emptied so that an earlier entry is not shown again.
		this.panel.pageInput.setText("");

		this.panel.active = true;
	}
}
