/*
 * Receives the replies for the flag B change in two rounds. A successful 1022 reply triggers a
 * fetch of message 1020, with this same handler as the listener. That 1020 reply refreshes the
 * owning MainTabPanel, then sets the button label and the notice from flag B.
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

final class ActionResultHandler implements ResultListener
{
	final ActionClickListener owner;
	private final PlayerStatusMessage request;
	private final Button button;

	ActionResultHandler(
		ActionClickListener actionClickListener,
		PlayerStatusMessage request,
		Button button)
	{
		this.owner = actionClickListener;
		this.request = request;
		this.button = button;
	}

	@Override
	public final void onResult(NetRequest response)
	{
		switch (response.messageType)
		{
			case 1022:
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
					// A failed reply calls MainTabPanel.access$100 before showing the server's
					// error, pairing with the access$000 call made before sending.
					MainTabPanel.access$100();
					
					DialogUtils.showMessage(response.errorMessage);
				}
				
				break;
			}

			case 1020:
			{
				// The 1020 branch runs whatever its result code, and it reads flagB from the
				// PlayerStatusMessage captured at click time.
				this.owner.owner.refresh3();

				MainTabPanel.access$100();

				if (this.request.getFlagB() == 1)
				{
					this.button.setText(StringIds2.flagBEnabledLabel);
					
					DialogUtils.showMessageRes(StringIds2.flagBEnabledMessage);
				}
				else
				{
					this.button.setText(StringIds2.flagBDisabledLabel);
					
					DialogUtils.showMessageRes(StringIds2.flagBDisabledMessage);
				}
				
				break;
			}

			default:
				break;
		}
	}
}
