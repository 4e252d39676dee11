/*
 * Runs when MediaPlayer finishes a voice clip: it resets the owner's playing item animation flag
 * to 0 and refreshes the list adapter so the play indicator stops.
 */
package com.belleria.war2victory.game.filetransfer;

import android.media.MediaPlayer;

final class PlaybackCompletionListener
implements MediaPlayer.OnCompletionListener
{
	final VoicePlayer owner;

	PlaybackCompletionListener(VoicePlayer paramVoicePlayer)
	{
		this.owner = paramVoicePlayer;
	}

	@Override
	public final void onCompletion(MediaPlayer paramMediaPlayer)
	{
		this.owner.playingItem.animType = 0;
		this.owner.adapter.notifyDataSetChanged();
	}
}
