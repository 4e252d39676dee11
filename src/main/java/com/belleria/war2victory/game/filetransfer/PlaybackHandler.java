/*
 * Handles the outcome of a voice download posted by VoiceDownloadTask. A what of 1 carries the
 * local file path and starts playback; a what of 0, or a path that fails to play, resets the
 * item's animation flag and shows the voice error dialog.
 */
package com.belleria.war2victory.game.filetransfer;

import android.os.Handler;
import android.os.Message;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class PlaybackHandler extends Handler
{
	final VoicePlayer owner;

	PlaybackHandler(VoicePlayer voicePlayer)
	{
		this.owner = voicePlayer;	
	}

	@Override
	public final void handleMessage(Message message)
	{
		String voicePath;
		super.handleMessage(message);
		switch (message.what)
		{
		// Unknown codes are ignored without touching the item.
		default:
			return;
		case 0:
			break;
		case 1:
			voicePath = (String)message.obj;
			if (!this.owner.startPlaying(voicePath))
				break;
			return;
		}
		// download or playback failed
		this.owner.playingItem.animType = 0;
		this.owner.adapter.notifyDataSetChanged();
		GameActivity activity = GameActivity.activeInstance;
		PanelManager.show(activity, new TextDialog(activity, StringIds2.voice_error));
	}
}
