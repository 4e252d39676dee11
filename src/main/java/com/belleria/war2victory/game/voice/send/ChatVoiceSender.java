/*
 * Sends one VoiceRequest as network request 215 while an overlay covers the screen, then opens the
 * chat popup. execute fills the packet NetManager holds for id 215 and sends it. onResult hides
 * the overlay and either shows the server's error message or prefills chat text chosen by the
 * reply's kind.
 */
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

public final class ChatVoiceSender
implements RetryTask
{
	private GameActivity activity;
	private VoiceRequest data;

	public ChatVoiceSender(VoiceRequest request)
	{
		this.activity = GameActivity.activeInstance; 
		this.data = request;
	}

	@Override
	public final void execute()
	{
		this.activity.showOverlay();
		// The packet for id 215 is configured before send is called with the same id.
		UrlEncodedLoginPacket packet = (UrlEncodedLoginPacket)NetManager.getInstance().getRequest(215);
		packet.configure(this.data.type, this.data.time, this.data.name, this.data.count);
		NetManager.getInstance().send(this, this.activity, new int[] { 215 });
	}

	@Override
	public final void onResult(NetRequest request)
	{
		String prefillText = "";
		// Result code -1 marks a failure and shows request.errorMessage.
		if (request.resultCode == -1)
		{
			this.activity.hideOverlay();
			PanelManager.show(this.activity, new TextDialog(this.activity, request.errorMessage));
		}
		else
		{
			switch (request.messageType)
			{
			default:
				return;
			case 215:
				UrlEncodedLoginPacket packet = (UrlEncodedLoginPacket)request;
				ChatView chatView = GameActivity.activeInstance.popupManager;
				ChatPanel chatPanel = ChatPanel.getInstance();
				// Kind 2 puts the request's name into the name format string, kinds 3 and 4 use
				// the result notice, and any other kind leaves the text empty.
				switch (packet.kind)
				{
				default:
					break;
				case 2:
					prefillText = String.format(this.activity.getString(StringIds2.chat_name_format), this.data.name);
					break;
				case 3:
				case 4:
					prefillText = this.activity.getString(StringIds2.chat_result_notice);
					break;
				}
				chatPanel.setPrefillText(prefillText);
				this.activity.hideOverlay();
				ChatPopup.getInstance().show();
			}
		}
	}
}
