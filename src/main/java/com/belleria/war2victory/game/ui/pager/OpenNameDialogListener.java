/*
 * Shows a NameInputDialog through PanelManager with the PagedTabPage as host, so a confirmed name
 * starts a search for that panel.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenNameDialogListener implements View.OnClickListener {

	final PagedTabPage panel;

	OpenNameDialogListener(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		PanelManager.show(panel.getContext(), new NameInputDialog(panel
				.getContext(), panel));
	}
}
