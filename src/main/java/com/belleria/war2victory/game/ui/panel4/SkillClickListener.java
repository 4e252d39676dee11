/*
 * Runs an AcceptTradeTask with the current unit's id. HeroViewHolder.bindDetails attaches it to
 * trainButton, which shows in modes 0 and 2 only when morale has reached power.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.trade.flow.AcceptTradeTask;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class SkillClickListener implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	SkillClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo i = holder.panel.heroState.unit;
		( new AcceptTradeTask( i.id ) ).execute();
	}
}
