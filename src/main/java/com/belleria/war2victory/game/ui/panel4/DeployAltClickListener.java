/*
 * Sends the current unit's id with choice 1 through the panel's setHandler, using the handler
 * registered under key 28; DeployClickListener does the same with choice 0.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.EventChoiceMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class DeployAltClickListener implements android.view.View.OnClickListener
{
	final HeroTabView panel;
	
	DeployAltClickListener( HeroTabView tabView )
	{
		panel = tabView;
		
	}
	
	@Override
	public final void onClick( View v )
	{
		UnitInfo info = panel.heroState.unit;
		// setHandler reads selectedTab to choose its message, so selectedTab 0 and pendingChange
		// must both be set before the call.
		panel.selectedTab = 0;
		panel.pendingChange = new EventChoiceMessage();
		panel.pendingChange.value = info.id;
		panel.pendingChange.choice = 1;
		panel.setHandler( HandlerRegistry.getInstance().getHandler( 28 ) );
		
	}
}
