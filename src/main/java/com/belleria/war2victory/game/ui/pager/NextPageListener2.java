/*
 * Moves a PagedTabPage forward. getTargetPage(true) picks the page, the model shows it, and
 * selectPosition(-1) clears the adapter's selection.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class NextPageListener2 implements View.OnClickListener {

	final PagedTabPage panel;

	NextPageListener2(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		int targetPage = panel.getTargetPage(true);

		panel.model.showDialog(panel, targetPage);
		panel.adapter.selectPosition(-1);
	}
}
