/*
 * Leaves page-number entry on a TradePanel. It shows the current-page button, the page count and
 * both arrows again, hides the input field with its confirm and cancel buttons, and clears the
 * panel's active flag.
 */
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
		this.panel.currentPageButton.setVisibility(View.VISIBLE);
		this.panel.pageCountText.setVisibility(View.VISIBLE);
		this.panel.prevPageButton.setVisibility(View.VISIBLE);
		this.panel.nextPageButton.setVisibility(View.VISIBLE);
		this.panel.pageInput.setVisibility(View.GONE);
		this.panel.inputConfirmButton.setVisibility(View.GONE);
		this.panel.inputCancelButton.setVisibility(View.GONE);

		this.panel.active = false;
	}
}
