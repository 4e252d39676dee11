/*
 * Click handler that jumps the BuildingPanel's paged list to a page number typed into countInput
 * and requests that page from the server, with the panel as the listener.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.util.GameUtils;

final class ConfirmInputListener implements View.OnClickListener {
	final BuildingPanel panel;

	ConfirmInputListener(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		int page = GameUtils.parseIntSafe(this.panel.countInput.getText()
				.toString());
		// Only a page in 1..total that differs from the current seq is requested; with total 5 and
		// seq 2, typing 2, 0 or 6 sends nothing.
		if (page != this.panel.model.seq && page > 0
				&& page <= this.panel.model.total) {
			GameActivity.activeInstance.showOverlay();
			this.panel.model.setPage(page);
			NetManager.getInstance().send(this.panel,
					GameActivity.activeInstance,
					new NetRequest[] { this.panel.model });
		}

		// Runs whether or not a request went out, so the input is cleared and the buttons reset on
		// every confirm.
		this.panel.countInput.setText("");
		this.panel.updateButtons();
	}
}
