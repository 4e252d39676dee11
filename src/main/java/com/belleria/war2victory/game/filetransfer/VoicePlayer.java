/*
 * Plays voice messages for a message list. play tries the file cache first; on a miss or a failed
 * start it runs VoiceDownloadTask, whose result PlaybackHandler passes to startPlaying. Each
 * item's animType tracks progress: 2 while downloading, 1 while playing, 0 when stopped, failed or
 * finished, and every change refreshes the adapter.
 */
package com.belleria.war2victory.game.filetransfer;

import android.text.TextUtils;

import com.belleria.war2victory.io.TaskExecutor;
import com.belleria.war2victory.game.sound.SoundPlayer;
import com.belleria.war2victory.game.feature.message.MessageItem;
import com.belleria.war2victory.game.feature.message.MessageListAdapter;

import java.io.File;

public final class VoicePlayer
{
	private VoiceFileCache fileCache;
	private SoundPlayer player;
	MessageItem playingItem;
	MessageListAdapter adapter;

	public VoicePlayer(MessageListAdapter listAdapter)
	{
		// cacheDir is set by the VoiceRecorder constructor, so a VoiceRecorder must exist first.
		if (TextUtils.isEmpty(VoiceConfig.cacheDir))
			throw new NullPointerException("ChatVoiceRecorder Not Initialized!");
		deleteOldFiles();
		this.adapter = listAdapter;
		this.fileCache = new VoiceFileCache();
	}

	/**
	 * Starts each player with an empty voice folder: any name containing .amr, .zip or .aac is
	 * deleted, including a leftover voice.amr.
	 */
	private static void deleteOldFiles()
	{
		try
		{
			String[] fileNames = new File(VoiceConfig.cacheDir + "/voice/").list();
			if (fileNames != null)
			{
				for (int i = 0; i < fileNames.length; i++)
				{
					String fileName = fileNames[i];
					boolean isAmr = fileName.contains(".amr");
					boolean isZipOrAac = (fileName.contains(".zip")) || (fileName.contains(".aac"));
					if ((isAmr) || (isZipOrAac))
						new File(VoiceConfig.cacheDir + "/voice/" + fileName).delete();
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * "a.zip" unpacks to "a.aac" in the same folder; the zip is deleted only after unzip succeeds,
	 * and any failure returns null.
	 */
	static String convertZipToAac(String dirPath, String zipFileName )
	{
		String aacFileName = zipFileName.replace(".zip", ".aac");
		try
		{
			GzipFileUtil.unzip(dirPath, zipFileName, aacFileName);
			new File(dirPath + zipFileName).delete();
			return aacFileName;
		}
		catch (Exception e)
		{
		}
		return null;
	}

	boolean startPlaying(String voicePath)
	{
		// The player is built lazily and set back to null after an exception, so the next call
		// gets a new one.
		if (this.player == null)
			this.player = new SoundPlayer();
		this.player.stop();
		try
		{
			if (!this.player.load(voicePath))
				return false;
			this.player.clearLooping();
			this.player.play();
			this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
		}
		catch(Exception e)
		{
			this.player = null;
			return false;
		}
		// Reached only after a successful load and play; playingItem must already be set.
		this.playingItem.animType = 1;
		this.adapter.notifyDataSetChanged();
		return true;
	}

	public final void stop()
	{
		if (this.player != null)
		{
			this.player.pause();
			this.player.stop();
			this.playingItem.animType = 0;
			this.adapter.notifyDataSetChanged();
		}
	}

	public final void cacheVoice(String voiceName, String voicePath)
	{
		this.fileCache.put(voiceName, voicePath);
	}

	public final void play(MessageItem messageItem)
	{
		String voiceName = messageItem.extraText;
		// A tap while something is playing or downloading clears its indicator; if the new item
		// holds the same String instance, the tap acts as a stop and nothing new starts.
		if ((this.playingItem != null) && (this.playingItem.animType != 0))
		{
			this.playingItem.animType = 0;
			this.adapter.notifyDataSetChanged();
			if (this.playingItem.extraText == voiceName)
			{
				stop();
				return;
			}
		}
		this.playingItem = messageItem;
		String cachedPath = this.fileCache.getPath(voiceName);
		// A cached path is tried first; a miss or a failed start falls back to downloading.
		if ((TextUtils.isEmpty(cachedPath)) || (!startPlaying(cachedPath)))
		{
			PlaybackHandler playbackHandler = new PlaybackHandler(this);
			this.playingItem.animType = 2;
			this.adapter.notifyDataSetChanged();
			TaskExecutor.getInstance().execute(new VoiceDownloadTask(this, voiceName, playbackHandler));
		}
	}
}
