/*
 * Opens an EntryDialog for the tab's current unit through PanelManager. HeroViewHolder.bindDetails
 * attaches this listener to recallButton.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class EquipClickListener
	implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	EquipClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo i = holder.panel.heroState.unit;
		PanelManager.show( holder.panel.context, new EntryDialog( holder.panel.context, i ) );
	}
}
