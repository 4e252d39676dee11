/*
 * Handles the flag A change in two rounds for ToggleClickListener. A successful 1021 reply
 * requests message 1020 with this same handler. The 1020 reply refreshes the owning panel, then
 * labels the button and shows a notice from flag A. A failed 1021 reply calls access$100 and shows
 * the server's error.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.util.DialogUtils;

final class StatusUpdateHandler implements ResultListener
{
	final ToggleClickListener owner;
	private final PlayerStatusMessage request;
	private final Button button;

	StatusUpdateHandler(
		ToggleClickListener owner,
		PlayerStatusMessage request,
		Button button)
	{
		this.owner = owner;
		this.request = request;
		this.button = button;
	}

	@Override
	public final void onResult(NetRequest response)
	{
		switch (response.messageType)
		{
			case 1020:
			{
				this.owner.owner.refresh3();

				MainTabPanel.access$100();

				// The 1020 branch runs whatever its result code. flagA is read from the
				// PlayerStatusMessage captured when the handler was made, and 1 picks the enabled
				// texts.
				if (this.request.getFlagA() == 1)
				{
					this.button.setText(StringIds2.flagAEnabledLabel);
					
					DialogUtils.showMessageRes(StringIds2.flagAEnabledMessage);
				}
				else
				{
					this.button.setText(StringIds2.flagADisabledLabel);
					
					DialogUtils.showMessageRes(StringIds2.flagADisabledMessage);
				}
				
				break;
			}

			case 1021:
			{
				if (response.resultCode == 1)
				{
					NetManager.getInstance().request(
						this,
						GameActivity.activeInstance,
						new int[]{ 1020 });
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
