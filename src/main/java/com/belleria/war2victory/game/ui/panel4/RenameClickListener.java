/*
 * Opens an OfficerUpStarDialog for the current unit's id through PanelManager.
 * HeroViewHolder.bindDetails attaches this listener to recruitButton, which hides once extraY
 * reaches 5.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class RenameClickListener implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	RenameClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo i = holder.panel.heroState.unit;
		OfficerUpStarDialog dialog = new OfficerUpStarDialog( holder.panel.context, i.id );
		PanelManager.show( holder.panel.context, dialog );
	}
}
