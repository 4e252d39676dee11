/*
 * Handles a 1020 reply for MainTabPanel: on success it refreshes the panel, and otherwise it shows
 * the server's error. Both outcomes call MainTabPanel.access$100, and other message types are
 * ignored.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ReloadResultHandler implements ResultListener
{
	final MainTabPanel owner;

	ReloadResultHandler(MainTabPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onResult(NetRequest response)
	{
		switch (response.messageType)
		{
			case 1020:
			{
				if (response.resultCode == 1)
				{
					this.owner.refresh3();
					MainTabPanel.access$100();
				}
				else
				{
					MainTabPanel.access$100();
					
					DialogUtils.showMessage(response.errorMessage);
				}
				
				break;
			}

			default:
				break;
		}
	}
}
