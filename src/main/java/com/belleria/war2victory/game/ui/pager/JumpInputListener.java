/*
 * Click handler that switches the pager into page-entry mode. It shows the number box with its
 * confirm and cancel buttons, and hides the bar, page button, page total and both arrows.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class JumpInputListener implements View.OnClickListener {
	final RankingTab	owner;
	JumpInputListener(final RankingTab owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		this.owner.pageInput.setVisibility(View.VISIBLE);
		this.owner.confirmButton.setVisibility(View.VISIBLE);
		this.owner.cancelButton.setVisibility(View.VISIBLE);
		this.owner.pagerBar.setVisibility(View.GONE);
		this.owner.pageButton.setVisibility(View.GONE);
		this.owner.totalPagesView.setVisibility(View.GONE);
		this.owner.prevButton.setVisibility(View.GONE);
		this.owner.nextButton.setVisibility(View.GONE);
		this.owner.pageInput.setText("");
		// Marks entry mode on; resetPagerView turns it off again.
		this.owner.editing = true;
	}
}
