/*
 * Opens a GeneralPickPanel for the current unit's id and the tab's parentPanel.
 * HeroViewHolder.bindDetails attaches this listener to reinforceButton.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.net.packet.world.UnitInfo;

final class TrainClickListener
	implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	TrainClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo i = holder.panel.heroState.unit;
		( new GeneralPickPanel( holder.panel.context, i.id, holder.panel.parentPanel ) ).show();
	}
}
