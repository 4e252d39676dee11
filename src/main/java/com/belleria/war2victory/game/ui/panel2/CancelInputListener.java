/*
 * Click handler for the page-input cancel button; it leaves all restoring of the pager controls to
 * BuildingPanel.updateButtons.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class CancelInputListener implements View.OnClickListener {
	final BuildingPanel panel;

	CancelInputListener(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		this.panel.updateButtons();
	}
}
