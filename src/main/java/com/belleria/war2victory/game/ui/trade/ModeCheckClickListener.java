/*
 * Each listener is tied to the check box of one mode cell. A click selects that cell's position in
 * the owning TradeModeDialog, which then redraws the grid.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

final class ModeCheckClickListener implements View.OnClickListener
{
	final ModeListAdapter adapter;
	private final int position;

	ModeCheckClickListener(ModeListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		this.adapter.owner.selectIndex(this.position);
	}
}
