/*
 * Opens an ArmyDetailPage with the tab view's context and listener. HeroViewHolder.bindDetails
 * attaches this listener to dismissButton.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.net.packet.world.UnitInfo;

final class RecruitClickListener
	implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	RecruitClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo i = holder.panel.heroState.unit;
		( new ArmyDetailPage( holder.panel.context, holder.panel.getListener() ) ).show();
	}
}
