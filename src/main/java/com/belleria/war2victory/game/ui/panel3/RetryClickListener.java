/*
 * Handler that ItemViews.bindItem first attaches to rank-2 rows. It fills the shared
 * ItemViews.sharedState from the row's unit and the panel's listener, then runs a ReportTaskAction
 * with it.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class RetryClickListener implements View.OnClickListener {
	private final ItemHolder holder;
	private final int position;
	private final ObserverPanel panel;

	RetryClickListener(ItemHolder holder, int position, ObserverPanel panel) {
		this.holder = holder;
		this.position = position;
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Looked up at click time, so the holder's current items decide the unit.
		UnitRecord unit = (UnitRecord) this.holder.items.get(this.position);

		// All five fields are overwritten, so nothing from an earlier accept click carries into
		// this message.
		ItemViews.sharedState.messageId = 0x5d;
		ItemViews.sharedState.time = unit.id;
		ItemViews.sharedState.unit = unit;
		ItemViews.sharedState.page = this.panel.getListener();
		ItemViews.sharedState.flag = 0;

		ReportTaskAction action = new ReportTaskAction(ItemViews.sharedState);
		action.execute();
	}
}
