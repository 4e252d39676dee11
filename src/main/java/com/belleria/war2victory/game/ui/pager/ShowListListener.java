/*
 * Switches a PagedTabPage into page-number entry. The field and the confirm and cancel buttons
 * appear, while the pager layout, page button, page count and prev/next buttons hide. The field is
 * then cleared and inputMode is set.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ShowListListener implements View.OnClickListener {

	final PagedTabPage panel;

	ShowListListener(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		panel.pageInput.setVisibility(View.VISIBLE);
		panel.confirmButton.setVisibility(View.VISIBLE);
		panel.cancelButton.setVisibility(View.VISIBLE);

		panel.pagerLayout.setVisibility(View.GONE);
		panel.pageButton.setVisibility(View.GONE);
		panel.pageCountLabel.setVisibility(View.GONE);
		panel.prevButton.setVisibility(View.GONE);
		panel.nextButton.setVisibility(View.GONE);

		// Clears any earlier text so each entry starts empty.
		panel.pageInput.setText("");
		panel.inputMode = true;
	}
}
