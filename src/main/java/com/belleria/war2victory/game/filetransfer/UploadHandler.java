/*
 * Receives UploadTask's result on the handler's thread. On what 1 the response string becomes the
 * message's fileUrl, VoiceMessageSender sends it, and the recorded voice.amr is renamed to a
 * timestamped file cached under that URL, so the sender can replay it without downloading. On what
 * 0 an error dialog appears. In both cases the chat panel is told the message was sent, and the
 * send button that sendVoice disabled is enabled again.
 */
package com.belleria.war2victory.game.filetransfer;

import android.os.Handler;
import android.os.Message;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.game.voice.send.VoiceMessageSender;
import com.belleria.war2victory.game.ui.ChatView;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.GameUtils;

import java.io.File;

final class UploadHandler extends Handler
{
	final VoiceRecorder recorder;
	private final VoiceMessage voiceMessage;

	UploadHandler(VoiceRecorder recorderHelp, VoiceMessage vMessage)
	{
		this.recorder = recorderHelp;
		this.voiceMessage = vMessage;
	}

	@Override
	public final void handleMessage(Message paramMessage)
	{
		super.handleMessage(paramMessage);
		switch (paramMessage.what)
		{
		case 0:
			GameActivity activity = GameActivity.activeInstance;
			PanelManager.show(activity, new TextDialog(activity,StringIds2.voice_error));
			break;
		case 1:
			VoiceMessageSender voiceSender; 
			File amrFile; 
			File targetFile;
			// State 1 and the returned URL go into the packet that VoiceMessageSender builds.
			voiceMessage.state = 1;
			voiceMessage.fileUrl = ((String)paramMessage.obj);
			voiceSender = new VoiceMessageSender(voiceMessage);
			voiceSender.execute();
			GameActivity activityInstance = GameActivity.activeInstance;
			long time = GameActivity.getPanelTimestamp();
			String fileName = GameUtils.formatCompactDateTime(time) + ".amr" ;
			amrFile = new File(VoiceConfig.cacheDir + "/voice/", "voice.amr");
			targetFile = new File(VoiceConfig.cacheDir + "/voice/", fileName);
			// Moving the recording to a timestamped name keeps it apart from the fixed voice.amr
			// path.
			amrFile.renameTo(targetFile);
			ChatView chatView = GameActivity.activeInstance.popupManager;
			ChatPanel chatPanel = ChatPanel.getInstance();
			chatPanel.voicePlayer.cacheVoice(voiceMessage.fileUrl, VoiceConfig.cacheDir + "/voice/" + fileName);
			break;
		}
		// Runs after the switch for every message code, including failure.
		ChatView cview = GameActivity.activeInstance.popupManager;
		ChatPanel cpanle = ChatPanel.getInstance();
		cpanle.onMessageSent(voiceMessage.duration);
		
		recorder.button.setEnabled(true);
	}
}
