/*
 * Moves the current page (paramC) in the cached packet 1126 forward by one and requests 1126
 * again. PagedListTab.onResult then rebuilds the rows and the page bar.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

/**
 * 下一页监听器
 */
final class NextPageListener implements View.OnClickListener {
	
	final PagedListTab owner;

	NextPageListener(PagedListTab ownerPagedListTab) {
		this.owner = ownerPagedListTab;
	}

	@Override
	public final void onClick(View view) {
		GameActivity.activeInstance.showOverlay();
		owner.pageInfo.setCount(++owner.pageInfo.paramC);
		NetManager.getInstance().sendRequest(owner, GameActivity.activeInstance, new int[] { 1126 });
	}
}
