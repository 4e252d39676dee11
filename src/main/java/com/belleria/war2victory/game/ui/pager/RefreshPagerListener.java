/*
 * Click handler that returns a PagedTabPage from page-number entry to its pager buttons through
 * showPagerMode.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class RefreshPagerListener implements View.OnClickListener {

	final PagedTabPage panel;

	RefreshPagerListener(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		panel.showPagerMode();
	}
}
