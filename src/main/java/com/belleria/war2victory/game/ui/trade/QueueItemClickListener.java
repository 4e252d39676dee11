/*
 * Buy-button handler for a queue row. It builds an ExchangeDialog from the stamp of the unit at
 * the position bound in getView, using the tab's context, and shows it through PanelManager. The
 * position is looked up in queue.units at click time.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class QueueItemClickListener implements View.OnClickListener {
	final QueueAdapter owner;
	private final int position;
	
	QueueItemClickListener(QueueAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		Context context = this.owner.tab.tabContext;
		ExchangeDialog dialog = new ExchangeDialog(this.owner.tab.tabContext, ((ArmyUnit) this.owner.tab.queue.units.get(this.position)).stamp);
		PanelManager.show(context, dialog);
	}
}
