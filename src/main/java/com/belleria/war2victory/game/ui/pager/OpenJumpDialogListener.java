/*
 * Shows a JumpInputDialog through PanelManager, tied to the clicked PagedTabPage, so that the
 * dialog's confirm requests the typed page for that panel.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenJumpDialogListener implements View.OnClickListener {

	final PagedTabPage panel;

	OpenJumpDialogListener(PagedTabPage panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		PanelManager.show(panel.getContext(), new JumpInputDialog(
				panel.getContext(), panel));
	}
}
