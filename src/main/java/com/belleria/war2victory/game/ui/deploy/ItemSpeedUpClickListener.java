/*
 * Opens a SpeedUpDialog for the row's troop. The dialog keeps the row, so the server's reply to
 * the dialog's request is handled by that row.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ItemSpeedUpClickListener implements View.OnClickListener
{
	final RecruitItemView item;
	
	ItemSpeedUpClickListener(RecruitItemView view)
	{
		item = view;
	}
	
	@Override
	public final void onClick(View view)
	{
		SpeedUpDialog speedUp = new SpeedUpDialog(item, item.parent.getContext(), item.troop);
		PanelManager.show(item.parent.getContext(), speedUp);
	}
}
