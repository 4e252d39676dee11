/*
 * Downloads one voice file on a TaskExecutor thread and reports to the callback: what 1 with the
 * local path, or what 0 on failure. The file gets a timestamp name in the voice cache folder. A
 * zip is unpacked to .aac and then deleted, and the result is cached under the original voice name
 * so later plays skip the download.
 */
package com.belleria.war2victory.game.filetransfer;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.misc.ServerInfoPacket;
import com.belleria.war2victory.util.GameUtils;

final class VoiceDownloadTask
implements Runnable
{
	private final Handler callback;
	private final String voiceName;
	final VoicePlayer owner;

	VoiceDownloadTask(VoicePlayer voicePlayer, String voiceName, Handler handler)
	{
		this.owner = voicePlayer;
		this.voiceName = voiceName;
		this.callback = handler;
	}

	@Override
	public final void run()
	{
		ServerInfoPacket serverInfo = (ServerInfoPacket)NetManager.getInstance().getRequest(2501);
		long time = GameActivity.getPanelTimestamp();
		String dirPath = VoiceConfig.cacheDir + "/voice/";
		String fileName;
		// The extension follows the server name, so "x.zip" downloads as a timestamped .zip.
		if (this.voiceName.contains(".zip"))
			fileName = GameUtils.formatCompactDateTime(time) + ".zip";
		else
			fileName = GameUtils.formatCompactDateTime(time) + ".amr";
		if (HttpFileUtil.downloadFile(serverInfo.serverTag + this.voiceName, dirPath, fileName))
		{
			if (fileName.contains(".zip"))
			{
				fileName = VoicePlayer.convertZipToAac(dirPath, fileName);
				// A null name from convertZipToAac means unpacking failed.
				if (TextUtils.isEmpty(fileName))
				{
					this.callback.sendEmptyMessage(0);
					return;
				}
			}
			this.owner.cacheVoice(this.voiceName, dirPath + fileName);
			Message message = this.callback.obtainMessage();
			message.what = 1;
			message.obj = dirPath + fileName;
			this.callback.sendMessage(message);
		}
		else
		{
			this.callback.sendEmptyMessage(0);
		}
	}
}
