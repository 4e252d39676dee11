/*
 * Asks the server for the page after the current one by storing page + 1 in the shared packet and
 * sending message 2101.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class NextPageRequestListener implements View.OnClickListener {

	final PagerView panel;

	NextPageRequestListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		// The loading flag blocks repeat taps until onResult resets it. For example, on page 3 a
		// tap asks for page 4. There is no range check here because refreshPager disables this
		// button on the last page.
		if (!panel.loading) {
			panel.loading = true;
			panel.pageInfo.type = panel.pageInfo.page + 1;
			GameActivity.activeInstance.showOverlay();
			NetManager
			.getInstance()
			.send(panel, GameActivity.activeInstance,
					new int[] {2101});
		}
	}
}
