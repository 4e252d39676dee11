/*
 * Handles a click that flips the flag B state. Unless the player's rank level is zero, it sends a
 * ClearStateMessage (type 1022) carrying the opposite of the current flag B. ActionResultHandler
 * takes the reply, then refreshes the panel and relabels the same button.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.Button;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ClearStateMessage;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.util.DialogUtils;

final class ActionClickListener implements View.OnClickListener
{
	final MainTabPanel owner;
	private final PlayerStatusMessage request;
	private final Button button;

	ActionClickListener(
		MainTabPanel owner,
		PlayerStatusMessage request,
		Button button)
	{
		this.owner = owner;
		this.request = request;
		this.button = button;
	}

	@Override
	public final void onClick(View view)
	{
		// A rank level of zero stops here with a notice, and nothing is sent.
		if (request.getRankLevel() == 0)
		{
			DialogUtils.showMessageRes(StringIds2.noRankMessage);
		}
		else
		{
			MainTabPanel.access$000();
			
			ClearStateMessage clearStateMessage = (ClearStateMessage)NetManager.getInstance().getMessage(
				1022);

			// Inverts the current flag: flagB 0 sends state 1, and any other value sends 0.
			clearStateMessage.setState(
				request.getFlagB() == 0 ? (byte)1: (byte)0);

			NetRequest[] requests = new NetRequest[1];
			requests[0] = clearStateMessage;

			NetManager.getInstance().send(
				new ActionResultHandler(this, request, button),
				GameActivity.activeInstance,
				requests);
		}
	}
}
