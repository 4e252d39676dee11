/*
 * Click handler for rows that ItemViews.bindItem binds with a rank other than 2. It fills the
 * shared ItemViews.sharedState from the row's unit and the panel's listener, then runs a
 * ReportTaskAction with it.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class ConfirmClickListener implements View.OnClickListener {
	private final ItemHolder holder;
	private final int position;
	private final ObserverPanel panel;

	ConfirmClickListener(ItemHolder holder, int position, ObserverPanel panel) {
		this.holder = holder;
		this.position = position;
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// The unit is looked up by position in holder.items at click time, so the list the holder
		// has then decides the unit, not the one at bind time.
		UnitRecord unit = (UnitRecord) holder.items.get(this.position);

		// The same static message object is reused by every click, so all five fields are
		// overwritten here before execute().
		ItemViews.sharedState.messageId = 0x5d;
		ItemViews.sharedState.time = unit.id;
		ItemViews.sharedState.unit = unit;
		ItemViews.sharedState.page = this.panel.getListener();
		ItemViews.sharedState.flag = 0;

		ReportTaskAction action = new ReportTaskAction(ItemViews.sharedState);
		action.execute();
	}
}
