/*
 * Click handler that steps the BuildingPanel's list back one page by updating the shared model and
 * sending that model as the request.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

final class DecrementClickListener implements View.OnClickListener {
	final BuildingPanel panel;

	DecrementClickListener(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		int page = this.panel.model.seq;
		// Page 1 is the lower bound; at seq 1 the click does nothing.
		if (page > 1) {
			GameActivity.activeInstance.showOverlay();
			this.panel.model.setPage(page - 1);
			NetManager.getInstance().send(this.panel,
					GameActivity.activeInstance,
					new NetRequest[] { this.panel.model });
		}

	}
}
