package com.belleria.war2victory.game.filetransfer;

import android.os.Message;

import java.io.File;

/**
 * Runs on the work thread; results reach the UI only through uiHandler messages.
 */
final class StartRecordTask
implements Runnable
{
	final VoiceRecorder recorder;

	 StartRecordTask(VoiceRecorder voiceRecorder)
	{
		 recorder = voiceRecorder;		
	}

	@Override
	public final void run()
	{
		if (recorder.recorder == null)
		{
			try
			{
				recorder.releaseRecorder();
			}
			catch (Exception localException)
			{
				recorder.recorder = null;
			}
		}
		if(!recorder.prepareRecorder())
		{
			// 22136 with 1 means recorder setup failed; with 0 it means no voice file was
			// available.
			Message localMessage1 = recorder.uiHandler.obtainMessage(22136, Integer.valueOf(1));
			recorder.uiHandler.sendMessage(localMessage1);
		}
		else
		{
			File localFile = HttpFileUtil.voiceFile("voice.amr");
			if (localFile == null)
			{
				Message localMessage2 = recorder.uiHandler.obtainMessage(22136, Integer.valueOf(0));
				recorder.uiHandler.sendMessage(localMessage2);
			}
			else
			{
				try
				{
					recorder.recorder.setOutputFile(localFile.getAbsolutePath());
					recorder.recorder.prepare();	
				}
				catch (Exception localException)					
				{
					recorder.releaseRecorder();
					Message localMessage3 = recorder.uiHandler.obtainMessage(22136, Integer.valueOf(1));
					recorder.uiHandler.sendMessage(localMessage3);
					return;
				}
				// Duration is measured from here, after prepare, not from the start call.
				recorder.startTime = System.currentTimeMillis();
				recorder.uiHandler.sendEmptyMessage(30864);
			}
		}
	}
}
