/*
 * Sends a VoiceMessage to the server and then refreshes chat notices. execute chooses packet 2515,
 * 2514 or 2513 by action, each filled with receiver, message id, state and file URL. onResult
 * stores the notice locally and sends 10006; on that reply it reloads all notices and tells the
 * chat panel the message was sent. Actions other than 0, 1 and 2 send nothing.
 */
package com.belleria.war2victory.game.voice.send;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.misc.DualRequestPacket;
import com.belleria.war2victory.net.packet.misc.ExtendedRequestPacket;
import com.belleria.war2victory.net.packet.misc.FlaggedRequestPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.notice.NoticeCenter;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class VoiceMessageSender
implements RetryTask
{
	private VoiceMessage msg;

	public VoiceMessageSender(VoiceMessage message)
	{
		this.msg = message;
	}

	@Override
	public final void execute()
	{
		GameActivity activity = GameActivity.activeInstance;
		switch (this.msg.action)
		{
		case 0:
			GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getRequest(206);
			// When the sender matches the game state's region field, the message is only stored as
			// a local notice and nothing is sent, so onMessageSent is not called.
			if (this.msg.senderName.equals(gameState.region))
			{
				GameActivity.activeInstance.dataCache.addNotice(this.msg);
			}
			else
			{
				DualRequestPacket dualPacket = (DualRequestPacket)NetManager.getInstance().getRequest(2515);
				dualPacket.setDetails(this.msg.senderName, this.msg.receiverName, this.msg.messageId, this.msg.state, this.msg.fileUrl);
				NetManager.getInstance().send(this, activity, new int[] { 2515 });
			}
			break;
		case 1:
			FlaggedRequestPacket flaggedPacket = (FlaggedRequestPacket)NetManager.getInstance().getRequest(2514);
			flaggedPacket.setDetails(this.msg.receiverName, this.msg.messageId, this.msg.state, this.msg.fileUrl);
			NetManager.getInstance().send(this, activity, new int[] { 2514 });
			break;
		case 2:
			// With sound turned off the send is refused and a hint dialog appears instead.
			if (!NoticeCenter.soundEnabled)
			{
				activity.hideOverlay();
				PanelManager.show(activity, new TextDialog(activity, StringIds2.sound_disabled_hint));
			} else {
			  ExtendedRequestPacket extendedPacket = (ExtendedRequestPacket)NetManager.getInstance().getRequest(2513);
			  extendedPacket.setDetails(this.msg.receiverName, this.msg.messageId, this.msg.state, this.msg.fileUrl); NetManager.getInstance().send(this, activity, new int[] { 2513 });
			}
			break;
		}
	}

	@Override
	public final void onResult(NetRequest request)
	{
		GameActivity activity = GameActivity.activeInstance;
		// Result code -1 ends the chain and shows the server's error message.
		if (request.resultCode == -1)
		{
			activity.hideOverlay();
			PanelManager.show(activity, new TextDialog(activity, request.errorMessage));
		}
		else
		{
			switch (request.messageType)
			{
			case 2515:
			case 2514:
			case 2513:
				// First step: the sent message is added as a notice before 10006 is requested.
				GameActivity.activeInstance.dataCache.addNotice(this.msg);
				NetManager.getInstance().send(this, activity, new int[] { 10006 });
				break;
			case 10006:
				// Second step: notices are reloaded and the panel receives the message duration.
				GameActivity.activeInstance.dataCache.loadAllNotices();
				ChatView chatView = GameActivity.activeInstance.popupManager;
				ChatPanel chatPanel = ChatPanel.getInstance();
				chatPanel.onMessageSent(this.msg.duration);
				break;
			}
		}
	}
}
