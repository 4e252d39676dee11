/*
 * Follows a training request until it is finished. A successful 1150 reply registers this listener
 * again for messages 513 and 1121, and the 1121 reply then refreshes the page and hides the
 * overlay. A failed 1150 reply hides the overlay and shows the server's error text.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class TrainingResultListener implements ResultListener
{
	final TrainingPage page;
	
	TrainingResultListener(TrainingPage trainingPage)
	{
		page = trainingPage;
	}
	
	@Override
	public final void onResult(NetRequest request)
	{
		switch (request.messageType)
		{
		case 1121:
			page.refresh3();
			GameActivity.activeInstance.hideOverlay();
			break;
		case 1150:
			if (request.resultCode == 1)
			{
				// On success, reload the related data before refreshing the page
				NetManager.getInstance().registerListener(this, GameActivity.activeInstance, new int[] { 513, 1121 });
			}
			else
			{
				GameActivity.activeInstance.hideOverlay();
				DialogUtils.showMessage(request.errorMessage);
			}
		}
	}
}
