/*
 * Sends the current unit's id with choice 0 through the panel's setHandler, using the handler
 * registered under key 28; DeployAltClickListener differs only in sending choice 1.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.EventChoiceMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class DeployClickListener implements android.view.View.OnClickListener
{
	final HeroTabView panel;
	
	DeployClickListener( HeroTabView tabView )
	{
		panel = tabView;
		
	}
	
	@Override
	public final void onClick( View v )
	{
		UnitInfo info = panel.heroState.unit;
		// setHandler reads selectedTab to pick pendingChange, so this line and the message fields
		// must come before the call.
		panel.selectedTab = 0;
		panel.pendingChange = new EventChoiceMessage();
		panel.pendingChange.value = info.id;
		panel.pendingChange.choice = 0;
		panel.setHandler( HandlerRegistry.getInstance().getHandler( 28 ) );
		
	}
}
