/*
 * Switches PagerView to page-number entry, the reverse of showPagerView. The field and the confirm
 * and cancel buttons show, the bar and page controls hide, the field is emptied, and
 * pendingRefresh is set until showPagerView clears it.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ShowPageInputListener implements View.OnClickListener {

	final PagerView panel;

	ShowPageInputListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		panel.pageInput.setVisibility(View.VISIBLE);
		panel.confirmButton.setVisibility(View.VISIBLE);
		panel.cancelButton.setVisibility(View.VISIBLE);

		panel.pagerBar.setVisibility(View.GONE);
		panel.pageButton.setVisibility(View.GONE);
		panel.pageTotal.setVisibility(View.GONE);
		panel.prevButton.setVisibility(View.GONE);
		panel.nextButton.setVisibility(View.GONE);

		panel.pageInput.setText("");
		panel.pendingRefresh = true;
	}
}
