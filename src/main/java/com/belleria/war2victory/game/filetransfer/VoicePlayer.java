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

	/**
	 * Needs VoiceConfig.cacheDir, which VoiceRecorder sets. Voice files left under /voice/ are
	 * deleted first, so the new cache starts empty.
	 */
	public VoicePlayer(MessageListAdapter listAdapter)
	{
		if (TextUtils.isEmpty(VoiceConfig.cacheDir))
			throw new NullPointerException("ChatVoiceRecorder Not Initialized!");
		deleteOldFiles();
		this.adapter = listAdapter;
		this.fileCache = new VoiceFileCache();
	}

	private static void deleteOldFiles()
	{
		try
		{
			String[] arrayOfString = new File(VoiceConfig.cacheDir + "/voice/").list();
			if (arrayOfString != null)
			{
				for (int i = 0; i < arrayOfString.length; i++)
				{
					String str = arrayOfString[i];
					// Matches the extension anywhere in the name, not only at the end.
					boolean isAmr = str.contains(".amr");
					boolean isZipOrAac = (str.contains(".zip")) || (str.contains(".aac"));
					if ((isAmr) || (isZipOrAac))
						new File(VoiceConfig.cacheDir + "/voice/" + str).delete();
				}
			}
		}
		catch (Exception localException)
		{
		}
	}

	/**
	 * dirPath must end with a separator. Example: "a.zip" becomes "a.aac". Returns the file name,
	 * not a path, or null on failure; the zip is deleted only after unzip succeeds.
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
		catch (Exception localException)
		{
		}
		return null;
	}

	boolean startPlaying(String voicePath)
	{
		boolean sPlaying = true;
		if (this.player == null)
			this.player = new SoundPlayer();
		// Stops any clip already playing before the next one loads.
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
			// Dropping the player makes the next call build a fresh one.
			this.player = null;
			return false;
		}
		// animType is 1 while playing, 2 while downloading, 0 otherwise; playingItem must be set
		// before this call.
		this.playingItem.animType = 1;
		this.adapter.notifyDataSetChanged();
		return sPlaying;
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

	public final void cacheVoice(String voiceName, String vpath)
	{
		this.fileCache.put(voiceName, vpath);
	}

	public final void play(MessageItem messageItem)
	{
		String str = messageItem.extraText;
		if ((this.playingItem != null) && (this.playingItem.animType != 0))
		{
			this.playingItem.animType = 0;
			this.adapter.notifyDataSetChanged();
			// Tapping the item that is already animating stops it; the check compares String
			// references.
			if (this.playingItem.extraText == str)
			{
				stop();
				return;
			}
		}
		this.playingItem = messageItem;
		String str2 = this.fileCache.getPath(str);
		// A cache miss or a failed start falls back to downloading; PlaybackHandler tries playback
		// again when the file arrives.
		if ((TextUtils.isEmpty(str2)) || (!startPlaying(str2)))
		{
			PlaybackHandler localPlaybackHandler = new PlaybackHandler(this);
			this.playingItem.animType = 2;
			this.adapter.notifyDataSetChanged();
			TaskExecutor.getInstance().execute(new VoiceDownloadTask(this, str, localPlaybackHandler));
		}
	}
}
