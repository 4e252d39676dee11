/*
 * Handles the reply to the request made by DetailClickListener. It first hides the overlay. On
 * result code 1 it opens a RewardPage for the requested id; on any other code it shows the
 * request's error message.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class DetailResponseListener
	implements ResultListener
{

	final HeroViewHolder holder;
	private final long requestId;

	DetailResponseListener( HeroViewHolder detailListPanel, long id )
	{
		holder = detailListPanel;
		requestId = id;
	}

	@Override
	public final void onResult( NetRequest request )
	{
		GameActivity.activeInstance.hideOverlay();
		if ( request.resultCode == 1 )
		{
			// The last argument is the inverse of the panel's showActions flag, so it is true only
			// for a view-only tab.
			RewardPage page = new RewardPage( requestId, holder.panel.getContext(), holder.panel.getListener(), holder.panel.showActions ? false : true );
			page.show();
			return;
		} else
		{
			DialogUtils.showMessage( request.errorMessage );
			return;
		}
	}
	
}
