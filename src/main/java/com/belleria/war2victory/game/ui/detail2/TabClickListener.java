/*
 * Routes clicks from the tab's four selection buttons to the matching ReinforceTab method by
 * comparing the clicked view with each button; any other view is ignored.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final ReinforceTab owner;

	TabClickListener(ReinforceTab o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final View v) {
		if (v == this.owner.selectModeButton) {
			this.owner.toggleSelectMode();
		} else if (v == this.owner.selectAllButton) {
			this.owner.selectAll();
		} else if (v == this.owner.sendButton) {
			this.owner.sendSelected();
		} else if (v == this.owner.clearButton) {
			this.owner.clearSelection();
		}
	}
}
