/*
 * Footer button action: it reports null to the recruit list's callback instead of an item, then
 * navigates back.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class RecruitListTabClickListener implements View.OnClickListener
{
	final RecruitListTab owner;
	
	RecruitListTabClickListener(RecruitListTab listTab)
	{
		owner = listTab;
	}
	
	@Override
	public final void onClick(View view)
	{
		owner.listener.onItemPicked(null);
		owner.navigateBack();
	}
}
