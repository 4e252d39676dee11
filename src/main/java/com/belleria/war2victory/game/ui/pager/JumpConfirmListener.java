/*
 * Click handler that reads the typed page number, checks it against the current and last page, and
 * requests that page with message 2105, which the owning tab receives in onResult.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

final class JumpConfirmListener implements View.OnClickListener {
	final RankingTab	owner;

	JumpConfirmListener(final RankingTab owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View panelView) {
		final int target = GameUtils.parseIntSafe(this.owner.pageInput
				.getText()
				.toString());

		// A jump to the current page or to a number outside 1..slot only clears the box. For
		// example, with slot 5, typing 7 sends nothing.
		if ((target == this.owner.data.page) || (target <= 0)
				|| (target > this.owner.data.slot)) {
			this.owner.pageInput.setText("");
			return;
		}
		// The requesting flag is cleared in RankingTab.onResult, so a second request is not sent
		// while one is pending.
		if (owner.requesting) {
			return;
		}
		this.owner.requesting = true;
		owner.data.mode = target;
		GameActivity.activeInstance.showOverlay();
		NetManager.getInstance().send(owner, GameActivity.activeInstance,
                new int[] { 2105 });
		this.owner.pageInput.setText("");
	}
}
