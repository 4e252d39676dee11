/*
 * Opens a ReinforceDialog for one entry when a row's left button is tapped, choosing the dialog
 * constructor by the adapter's mode.
 */
package com.belleria.war2victory.game.ui.report;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.net.info.DetailEntry;

final class ItemDetailClickListener implements View.OnClickListener {
	final ReportListAdapter outer;
	private final DetailEntry entry;

	ItemDetailClickListener(ReportListAdapter reportListAdapter, DetailEntry item) {
		this.outer = reportListAdapter;
		this.entry = item;
	}

	@Override
	public final void onClick(View v) {
		ReinforceDialog dialog = null;
		// Mode 0 passes the adapter's extraId and selectedId, in that order, as the dialog's two
		// long arguments. Mode 1 instead passes current and total, which the dialog stores as its
		// count and limit.
		if (outer.mode == 0) {
			dialog = new ReinforceDialog(outer.context, entry, outer.mode,
					outer.extraId, outer.selectedId, outer.owner);
		} else if (outer.mode == 1) {
			dialog = new ReinforceDialog(outer.context, entry, outer.mode,
					outer.current, outer.total, outer.selectedId, outer.owner);
		}
		PanelManager.show(outer.context, dialog);
	}
}
