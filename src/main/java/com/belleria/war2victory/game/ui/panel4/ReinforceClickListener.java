/*
 * Sends a TechPacket with the current unit's id and phase 0 through the handler registered under
 * key 27, with no confirmation step. Recall and dismiss send phases 1 and 2 after the user
 * confirms.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TechPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class ReinforceClickListener implements android.view.View.OnClickListener
{
	final HeroTabView panel;
	
	ReinforceClickListener( HeroTabView tabView )
	{
		panel = tabView;
		
	}
	
	@Override
	public final void onClick( View v )
	{
		UnitInfo info = panel.heroState.unit;
		// setHandler reads selectedTab, so it must be 1 before the call for pendingOrder to be
		// sent.
		panel.selectedTab = 1;
		panel.pendingOrder = new TechPacket();
		panel.pendingOrder.techId = info.id;
		panel.pendingOrder.phase = 0;
		panel.setHandler( HandlerRegistry.getInstance().getHandler( 27 ) );
		
	}
}
