/*
 * Cancel click of PagerView's page field. showPagerView brings the pager buttons back and clears
 * pendingRefresh.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ShowPagerListener implements View.OnClickListener {

	final PagerView panel;

	ShowPagerListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		panel.showPagerView();
	}
}
