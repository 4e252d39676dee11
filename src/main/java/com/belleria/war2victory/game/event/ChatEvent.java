/*
 * Resolves a player name into a chat target. dispatch sends the name from message 86 as the 2502
 * query, and onResult passes that name and the returned resultId to the chat panel. chatData must
 * be set by dispatch before the 2502 reply arrives.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.NameMessage;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.packet.misc.UrlQueryPacket;

public final class ChatEvent implements ResultListener, EventHandler, MessageDispatcher
{
	private final String eventName = "ChatEvent";
	private int messageId;
	private NameMessage chatData;

	@Override
	public final void onResult(NetRequest netRequest)
	{
		final GameActivity activity = GameActivity.activeInstance;

		// Only -1 counts as an error. Any other code goes to the message-type switch.
		if (netRequest.resultCode == -1)
		{
			activity.hideOverlay();

			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance,
					netRequest.errorMessage));
		}
		else
		{
			switch (netRequest.messageType)
			{
				case 2502:
					final UrlQueryPacket packet_chat_2502 = (UrlQueryPacket) NetManager.getInstance().getPacket(
							netRequest.messageType);

					final ChatView chatView = GameActivity.activeInstance.popupManager;

					// The name comes from the stored message, not from the reply, so a second
					// dispatch before this reply would change which name is paired with the id.
					ChatPanel.getInstance().setTarget(chatData.name, packet_chat_2502.resultId);

					activity.hideOverlay();
					break;
			}
		}
	}

	@Override
	public final void dispatch(Message2 message)
	{
		final GameActivity activity = GameActivity.activeInstance;

		// The id is recorded before branching. Only 86 triggers a request.
		switch (messageId = message.getMessageId())
		{
			case 86:
				activity.showOverlay();

				chatData = (NameMessage) message;
				final UrlQueryPacket packet_user_2502 = (UrlQueryPacket) NetManager.getInstance().getPacket(2502);

				// The query is the raw name from the NameMessage. The overlay was shown first and
				// is removed by the 2502 reply or by an error.
				packet_user_2502.setQuery(chatData.name);

				NetManager.getInstance().register(this, activity, new int[] { 2502 });
				break;
		}
	}
}
