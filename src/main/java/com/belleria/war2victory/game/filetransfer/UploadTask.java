/*
 * Uploads the recorded voice.amr on a TaskExecutor thread and reports to the callback handler:
 * what 1 with the server's response string, or what 0 for any failure. The file length saved by
 * stopRecording guards the upload, and the target address and form fields come from packets held
 * by NetManager.
 */
package com.belleria.war2victory.game.filetransfer;

import android.os.Handler;
import android.text.TextUtils;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.misc.ServerInfoPacket;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

final class UploadTask
implements Runnable
{
	final VoiceRecorder recorder;
	private final Handler callback;

	UploadTask(VoiceRecorder voiceRecorder, Handler handler)
	{
		this.recorder = voiceRecorder;
		this.callback = handler;
	}

	@Override
	public final void run()
	{
		try
		{
			ServerInfoPacket serverInfo = (ServerInfoPacket)NetManager.getInstance().getRequest(2501);
			GameStatePacket gameState = (GameStatePacket)NetManager.getInstance().getRequest(206);
			String amrAbsolutPath = VoiceConfig.cacheDir + "/voice/" + "voice.amr";
			File file = new File(amrAbsolutPath);
			long fileSize = file.length();
			// The upload fails when the file is now at least 5 bytes shorter than when recording
			// stopped: 6000 saved and 5990 now gives 10, so message 0; a file of the same size or
			// larger is uploaded.
			if (this.recorder.fileLength - fileSize >= 5L) {
				  this.callback.sendEmptyMessage(0);
		   }
		    else {
		    	FileInputStream fin = new FileInputStream(file);
			MultipartFile multipartFile = new MultipartFile("voice.amr", fin, "file", "application/octet-stream");

			  String serverUrl = serverInfo.serverIp;
		      HashMap params = new HashMap();
		      params.put("playerid", String.valueOf(gameState.serverTime));
		      params.put("serverid", String.valueOf(GameConfig.retryLimit));
			String responseString = HttpFileUtil.postMultipart(serverUrl, params, multipartFile);
				// An empty or null response counts as a failed upload.
				if (TextUtils.isEmpty(responseString))
				{
					this.callback.sendEmptyMessage(0);
				}
				else
				{
					this.callback.sendMessage(this.callback.obtainMessage(1, responseString));
				}
			
		   }
		} catch (Exception e)
		{
			// Any exception while reading or posting ends as message 0.
			this.callback.sendEmptyMessage(0);
		}
	}
}
