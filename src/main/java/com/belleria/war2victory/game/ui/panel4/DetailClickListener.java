/*
 * Shows the activity overlay and sets a header on the shared packet fetched with key 1068, using
 * the given unit's id. It then requests that packet's message type, and DetailResponseListener
 * receives the reply.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class DetailClickListener
	implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;
	private final UnitInfo general;

	DetailClickListener( HeroViewHolder viewHolder, UnitInfo gen )
	{
		holder = viewHolder;
		general = gen;
	}

	@Override
	public final void onClick( View v )
	{
		HeroViewHolder hole = holder;
		long id = general.id;
		// The overlay stays up until DetailResponseListener.onResult hides it, which it does on
		// both success and failure.
		GameActivity.activeInstance.showOverlay();
		GroupResponse group = ( GroupResponse )NetManager.getInstance().getPacket( 1068 );
		group.setHeader( ( byte )2, id, ( byte )0, 0 );
		// The listener keeps this holder and the unit id so the reply can open a page for the same
		// unit.
		NetManager.getInstance().requestByIds( new DetailResponseListener( hole, id ), GameActivity.activeInstance, new int[] { group.messageType
		} );
	}
}
