/*
 * Shows a QuantityDialog with type 0 through PanelManager, using the PagerView's context. The
 * dialog gets only the context, not the panel.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenQuantityDialogListener implements View.OnClickListener {

	final PagerView panel;

	OpenQuantityDialogListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		PanelManager.show(panel.context, new QuantityDialog(panel.context,(byte) 0));
	}
}
