/*
 * Shows the resource panel on each click. The panel is created on first use and then reused.
 */
package com.belleria.war2victory.activity;

import android.view.View;

import com.belleria.war2victory.game.ui.resource.ResourcePanel;

final class ResourcePanelListener implements View.OnClickListener {
	
	final GameActivity activity;
	
	ResourcePanel panel;

	ResourcePanelListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The panel is built once on the static activeInstance and kept in the field. Each later
		// click only refreshes and shows it again.
		if (panel == null) {
			panel = new ResourcePanel(GameActivity.activeInstance, null);
		}
		panel.refresh();
		panel.show();
	}
	
}
