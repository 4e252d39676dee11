package com.belleria.war2victory.game.voice.send;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.UrlEncodedLoginPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.game.ui.chat.ChatPopup;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * Sends request 215 built from a VoiceRequest, then opens the chat popup with prefilled text.
 */
public final class ChatVoiceSender
implements RetryTask
{
	private GameActivity activity;
	private VoiceRequest data;

	public ChatVoiceSender(VoiceRequest paramVoiceRequest)
	{
		this.activity = GameActivity.activeInstance; 
		this.data = paramVoiceRequest;
	}

	@Override
	public final void execute()
	{
		// The overlay is hidden again in onResult, on both the error path and the 215 path.
		this.activity.showOverlay();
		UrlEncodedLoginPacket localUrlEncodedLoginPacket = (UrlEncodedLoginPacket)NetManager.getInstance().getRequest(215);
		localUrlEncodedLoginPacket.configure(this.data.type, this.data.time, this.data.name, this.data.count);
		NetManager.getInstance().send(this, this.activity, new int[] { 215 });
	}

	@Override
	public final void onResult(NetRequest paramNetRequest)
	{
		String str = "";
		// A result code of -1 means failure; the server's error message is shown instead of the
		// popup.
		if (paramNetRequest.resultCode == -1)
		{
			this.activity.hideOverlay();
			TextDialog localTextDialog = new TextDialog(this.activity, paramNetRequest.errorMessage);
			PanelManager.show(this.activity, localTextDialog);
		}
		else
		{
			switch (paramNetRequest.messageType)
			{
			default:
				return;
			case 215:
				UrlEncodedLoginPacket localUrlEncodedLoginPacket = (UrlEncodedLoginPacket)paramNetRequest;
				ChatView localChatView = GameActivity.activeInstance.popupManager;
				ChatPanel localChatPanel = ChatPanel.getInstance();
				// Kind 2 prefills the request name, kinds 3 and 4 a notice; any other kind
				// prefills an empty string.
				switch (localUrlEncodedLoginPacket.kind)
				{
				default:
					break;
				case 2:
					str = String.format(this.activity.getString(StringIds2.chat_name_format), this.data.name);
					break;
				case 3:
				case 4:
					str = this.activity.getString(StringIds2.chat_result_notice);
					break;
				}
				localChatPanel.setPrefillText(str);
				this.activity.hideOverlay();
				ChatPopup.getInstance().show();
			}
		}
	}
}
