/*
 * Shows a RemarkDialog with type 0 and the PagerView's host page as source, so the offer it builds
 * refers to that PagerPage.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenRemarkDialogListener implements View.OnClickListener {

	final PagerView panel;

	OpenRemarkDialogListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		PanelManager.show(panel.context, new RemarkDialog(panel.context,(byte) 0,
				panel.host));
	}
}
