package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class ShowInputListener implements View.OnClickListener {
	final BuildingPanel panel;

	ShowInputListener(BuildingPanel panel) {
		this.panel = panel;
	}

	/**
	 * Swaps the pager controls for the page-number entry. Entry widgets become VISIBLE (0), pager
	 * widgets GONE (8).
	 */
	@Override
	public final void onClick(View view) {
		this.panel.countInput.setVisibility(0);
		this.panel.confirmButton10.setVisibility(0);
		this.panel.cancelButton.setVisibility(0);
		this.panel.currentButton.setVisibility(8);
		this.panel.totalText.setVisibility(8);
		this.panel.minusButton.setVisibility(8);
		this.panel.plusButton.setVisibility(8);
		// Cleared each time so an earlier entry never reappears.
		this.panel.countInput.setText("");
	}
}
