/*
 * Opens a RecordDetailPanel for one entry when a row's right button is tapped, using the adapter's
 * context and owner page, and shows it through restore().
 */
package com.belleria.war2victory.game.ui.report;

import android.view.View;

import com.belleria.war2victory.io.net.info.DetailEntry;

final class ItemActionClickListener implements View.OnClickListener {
	final ReportListAdapter outer;
	private final DetailEntry entry;

	ItemActionClickListener(ReportListAdapter reportListAdapter, DetailEntry item) {
		this.outer = reportListAdapter;
		this.entry = item;
	}

	@Override
	public final void onClick(View v) {
		RecordDetailPanel panel = new RecordDetailPanel(outer.context,
				outer.owner, entry);
		panel.restore();
	}
}
