/*
 * Click handler that requests the page before the current one with message 2105. The overlay stays
 * up until RankingTab.onResult hides it and clears the requesting flag.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class PrevPageListener implements View.OnClickListener {
	final RankingTab	owner;
	PrevPageListener(final RankingTab owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		if (owner.requesting) {
			return;
		}
		owner.requesting = true;
		// For example, page 3 asks for page 2. updatePager disables this button at page 1.
		owner.data.mode = owner.data.page - 1;
		GameActivity.activeInstance.showOverlay();
		NetManager.getInstance().send(owner, GameActivity.activeInstance,
                new int[] { 2105 });
	}
}
