/*
 * Handles the accept button that ItemViews.bindItem puts on rank-2 rows whose coordinates match a
 * known entry or item. It writes into the shared ItemViews.sharedState, closes the current page
 * and runs a CityTaskAction.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.CityTaskAction;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class AcceptClickListener implements View.OnClickListener {
	private final ItemHolder holder;
	private final UnitRecord unit;

	AcceptClickListener(ItemHolder holder, UnitRecord aUnit) {
		this.holder = holder;
		this.unit = aUnit;
	}

	@Override
	public final void onClick(View view) {
		// Disabled at once so a second tap cannot start another action; bindItem enables it again
		// when it rebinds the row.
		this.holder.actionButton.setEnabled(false);

		// Only time and messageId are set here; unit, page and flag keep whatever an earlier click
		// left in the shared message.
		ItemViews.sharedState.time = this.unit.timeC;
		ItemViews.sharedState.messageId = 0x5f;

		BasePage.closeCurrent();

		CityTaskAction action = new CityTaskAction(ItemViews.sharedState, (byte) 0);
		action.execute();
	}
}
