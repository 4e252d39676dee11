/*
 * Handles the title list reply for ListRefreshClickListener: on success it opens an
 * EntryListDialog on the panel's context and listener, and otherwise it shows the server error.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ListResultHandler implements ResultListener
{
	final ListRefreshClickListener owner;

	ListResultHandler(ListRefreshClickListener listRefreshClickListener)
	{
		this.owner = listRefreshClickListener;
	}

	@Override
	public final void onResult(NetRequest response)
	{
		switch (response.messageType)
		{
			case 1023:
			{
				// access$100 runs before either outcome, pairing with the access$000 call made
				// before the request.
				MainTabPanel.access$100();

				if (response.resultCode == 1)
				{
					new EntryListDialog(
						this.owner.owner.getContext(),
						this.owner.owner.getListener()).show();
				}
				else
				{
					DialogUtils.showMessage(response.errorMessage);
				}
				
				break;
			}

			default:
				break;
		}
	}
}
