/*
 * Click handler that advances the BuildingPanel's list one page, reusing the panel's model as the
 * outgoing request.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

final class IncrementClickListener implements View.OnClickListener {
	final BuildingPanel panel;

	IncrementClickListener(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		int page = this.panel.model.seq;
		// No request at the last page; with total 4, seq 4 is a no-op and seq 3 asks for page 4.
		if (page < this.panel.model.total) {
			GameActivity.activeInstance.showOverlay();
			this.panel.model.setPage(page + 1);
			NetManager.getInstance().send(this.panel,
					GameActivity.activeInstance,
					new NetRequest[] { this.panel.model });
		}

	}
}
