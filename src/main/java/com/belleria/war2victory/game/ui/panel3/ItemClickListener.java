/*
 * Action-button handler for ItemListAdapter rows: it builds a new UnitDataMessage for its unit and
 * runs a ReportTaskAction with it.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class ItemClickListener implements View.OnClickListener {
	final ItemListAdapter adapter;
	private final UnitRecord unit;

	ItemClickListener(ItemListAdapter adapter, UnitRecord aUnit) {
		this.adapter = adapter;
		this.unit = aUnit;
	}

	@Override
	public final void onClick(View aView) {
		// A fresh message per click, unlike the listeners bound by ItemViews that share
		// ItemViews.sharedState, so nothing carries over between clicks.
		UnitDataMessage state = new UnitDataMessage();
		state.messageId = 0x5d;
		state.time = unit.id;
		state.unit = unit;
		// ItemListPanel sets parentPanel right after it creates the adapter.
		state.page = adapter.parentPanel;
		state.flag = 0;

		ReportTaskAction action = new ReportTaskAction(state);
		action.execute();
	}
}
