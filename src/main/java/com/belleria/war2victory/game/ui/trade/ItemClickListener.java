/*
 * Handles a tap on a row of a TradePanel's unit list. Through PanelManager, it opens a ClaimDialog
 * for the stamp of the ArmyUnit at that position.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
	final TradePanel panel;

	ItemClickListener(TradePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped position indexes market.getUnits() directly, which is the same list
		// ItemListAdapter uses to draw the rows.
		PanelManager.show(this.panel.context, new ClaimDialog(this.panel.context, ((ArmyUnit)this.panel.market.getUnits().get(position)).stamp));
	}
}
