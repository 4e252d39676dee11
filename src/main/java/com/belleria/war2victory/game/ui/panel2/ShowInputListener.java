/*
 * Click handler that switches the BuildingPanel pager into typed-page mode: it shows the input
 * field with its confirm and cancel buttons, hides the current, total, minus and plus controls,
 * and clears any old input.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class ShowInputListener implements View.OnClickListener {
	final BuildingPanel panel;

	ShowInputListener(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		this.panel.countInput.setVisibility(View.VISIBLE);
		this.panel.inputConfirmButton.setVisibility(View.VISIBLE);
		this.panel.cancelButton.setVisibility(View.VISIBLE);
		this.panel.currentButton.setVisibility(View.GONE);
		this.panel.totalText.setVisibility(View.GONE);
		this.panel.minusButton.setVisibility(View.GONE);
		this.panel.plusButton.setVisibility(View.GONE);
		this.panel.countInput.setText("");
	}
}
