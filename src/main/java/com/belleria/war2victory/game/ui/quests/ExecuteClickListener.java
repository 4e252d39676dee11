/*
 * Send-button handler that calls DetailTab.sendOrder with the id of the tab's unit.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

final class ExecuteClickListener implements View.OnClickListener {

	final DetailViews holder;

	ExecuteClickListener(DetailViews detailviews) {
		holder = detailviews;
	}

	@Override
	public final void onClick(View view) {
		holder.owner.sendOrder(holder.owner.unit.id);
	}
}
