/*
 * Runs after the user confirms in the dialog opened by DismissClickListener. It fills a TechPacket
 * with the current unit's id and phase 2, then dispatches it through the handler registered under
 * key 27.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TechPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class DismissConfirmListener 
	implements android.view.View.OnClickListener
{

	final DismissClickListener parent;

	DismissConfirmListener( DismissClickListener dismissHeroButton )
	{
		parent = dismissHeroButton;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo set= parent.owner.heroState.unit;
		// selectedTab 1 makes setHandler pass pendingOrder, so it is set before the packet is
		// built and sent.
		parent.owner.selectedTab = 1;
		parent.owner.pendingOrder = new TechPacket();
		parent.owner.pendingOrder.techId = set.id;
		parent.owner.pendingOrder.phase = 2;
		parent.owner.setHandler( HandlerRegistry.getInstance().getHandler( 27 ) );
	}
}
