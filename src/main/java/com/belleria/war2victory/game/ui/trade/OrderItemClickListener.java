/*
 * Handles a tap on a row of the trade tab's list. It builds a BatchDialog for that row's position
 * with the tab's context and callback, then calls restore().
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.widget.AdapterView;

final class OrderItemClickListener implements AdapterView.OnItemClickListener
{
	final TradeTabView owner;

	OrderItemClickListener(TradeTabView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		new BatchDialog(this.owner.context, this.owner.callback, position).restore();
	}
}
