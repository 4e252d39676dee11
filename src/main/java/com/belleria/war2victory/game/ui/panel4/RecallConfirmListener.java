/*
 * Runs after confirmation in the dialog from RecallClickListener. It fills a TechPacket with the
 * current unit's id and phase 1, then dispatches it via the handler registered under key 27.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TechPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class RecallConfirmListener
	implements android.view.View.OnClickListener
{

	final RecallClickListener parent;

	RecallConfirmListener( RecallClickListener recallHeroButton )
	{
		parent = recallHeroButton;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo slot = parent.owner.heroState.unit;
		// selectedTab 1 routes pendingOrder in setHandler, so it is set before the packet is built
		// and sent.
		parent.owner.selectedTab = 1;
		parent.owner.pendingOrder = new TechPacket();
		parent.owner.pendingOrder.techId = slot.id;
		parent.owner.pendingOrder.phase = 1;
		parent.owner.setHandler( HandlerRegistry.getInstance().getHandler( 27 ) );
	}
}
