/*
 * Confirm click of PagerView's page field. A valid new page number is stored in the shared packet,
 * and message 2101 is sent with the panel as result listener.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

final class JumpPageListener implements View.OnClickListener {

	final PagerView panel;

	JumpPageListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		int targetPage = GameUtils.parseIntSafe(panel.pageInput.getText()
				.toString());

		// Requests are skipped for the same page or for a page outside 1 to total. For example,
		// with total 4, typing 5 or 0 sends nothing.
		if (targetPage != panel.pageInfo.page) {
			if (targetPage > 0 && targetPage <= panel.pageInfo.total) {
				// While a request is running the input is left untouched
				if (panel.loading) {
					return;
				}
				// Set before sending. PagerView.onResult clears it when the 2101 reply arrives.
				panel.loading = true;
				panel.pageInfo.type = targetPage;
				GameActivity.activeInstance.showOverlay();
				NetManager
				.getInstance()
				.send(panel, GameActivity.activeInstance,
						new int[] {2101});
			}
		}
		// Reached after a send, after an out-of-range number, or when the typed page is the
		// current one.
		panel.pageInput.setText("");
	}
}
