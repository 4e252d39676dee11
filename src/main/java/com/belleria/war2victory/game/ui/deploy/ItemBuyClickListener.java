/*
 * Handles a recruit row's buy button: it reports the row's troop to the list's callback and then
 * navigates back.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class ItemBuyClickListener implements View.OnClickListener
{
	final RecruitItemView item;
	
	ItemBuyClickListener(RecruitItemView view)
	{
		item = view;
	}
	
	@Override
	public final void onClick(View view)
	{
		item.parent.listener.onItemPicked(item.troop);
		item.parent.navigateBack();
	}
}
