/*
 * Handles a tap on a record row by casting the list page's parent to RecordSummaryPanel, passing
 * the tapped record to selectRecord, and then navigating back from the list page.
 */
package com.belleria.war2victory.game.ui.report;

import android.view.View;

import com.belleria.war2victory.net.packet.world.UnitInfo;

final class BattleRecordClickListener implements View.OnClickListener {
	final BattleRecordAdapter outer;
	private final UnitInfo record;

	BattleRecordClickListener(BattleRecordAdapter battleRecordAdapter,
			UnitInfo unitInfo) {
		this.outer = battleRecordAdapter;
		this.record = unitInfo;
	}

	@Override
	public final void onClick(View v) {
		RecordSummaryPanel summaryPanel = (RecordSummaryPanel) outer.owner
				.getParentPage();
		summaryPanel.selectRecord(this.record);
		outer.owner.navigateBack();
	}
}
