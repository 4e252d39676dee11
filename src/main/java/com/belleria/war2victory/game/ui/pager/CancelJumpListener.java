/*
 * Click handler that leaves page-number entry mode by asking the owning tab to restore its normal
 * pager controls.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class CancelJumpListener implements View.OnClickListener {
	final RankingTab	owner;

	CancelJumpListener(final RankingTab owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		this.owner.resetPagerView();
	}
}
