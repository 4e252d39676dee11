/*
 * Handles the confirm click of a PagedTabPage's page-number field and moves to the typed page
 * through the panel's model.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class ApplyPageInputListener implements View.OnClickListener {

	final PagedTabPage panel;

	ApplyPageInputListener(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		int targetPage = GameUtils.parseIntSafe(panel.pageInput.getText().toString());

		if (targetPage != panel.model.getCurrentPage()) {
			// Only pages 1 to getPageCount() pass. For example, with 5 pages, typing 7 or 0 just
			// clears the field.
			if (targetPage > 0 && targetPage <= panel.model.getPageCount()) {
				panel.model.showDialog(panel, targetPage);
				panel.adapter.selectPosition(-1);
			}
		}
		panel.pageInput.setText("");
	}
}
