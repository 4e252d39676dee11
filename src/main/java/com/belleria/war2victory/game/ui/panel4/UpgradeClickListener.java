/*
 * Shows the overlay and requests the shared packet fetched with key 719 after setting its id to
 * 24, with the tab view as listener. HeroTabView.onResult then hides the overlay and opens
 * HeroDetailFragment or an error dialog.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;

final class UpgradeClickListener
	implements android.view.View.OnClickListener
{

	final HeroViewHolder holder;

	UpgradeClickListener( HeroViewHolder viewHolder )
	{
		holder = viewHolder;
	}

	@Override
	public final void onClick( View v )
	{
		// The overlay stays up until HeroTabView.onResult handles the reply of type 719.
		GameActivity.activeInstance.showOverlay();
		SyncListPacket pack = ( SyncListPacket )NetManager.getInstance().getPacket( 719 );
		pack.setId( 24 );
		NetManager.getInstance().request( holder.panel, GameActivity.activeInstance, new NetRequest[] { pack
		} );
	}
}
