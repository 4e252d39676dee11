/*
 * Runs on VoiceRecorder's work thread to create and prepare the MediaRecorder, then reports to the
 * UI handler: 30864 to start recording, or 22136 with status 1 for a recorder failure or 0 when no
 * output file is available.
 */
package com.belleria.war2victory.game.filetransfer;

import java.io.File;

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
			catch (Exception e)
			{
				recorder.recorder = null;
			}
		}
		if(!recorder.prepareRecorder())
		{
			recorder.uiHandler.sendMessage(recorder.uiHandler.obtainMessage(22136, Integer.valueOf(1)));
		}
		else
		{
			File voiceFile = HttpFileUtil.voiceFile("voice.amr");
			if (voiceFile == null)
			{
				recorder.uiHandler.sendMessage(recorder.uiHandler.obtainMessage(22136, Integer.valueOf(0)));
			}
			else
			{
				try
				{
					recorder.recorder.setOutputFile(voiceFile.getAbsolutePath());
					// prepare must come after setOutputFile; on failure the recorder is released
					// so the next attempt builds a new one.
					recorder.recorder.prepare();	
				}
				catch (Exception e)					
				{
					recorder.releaseRecorder();
					recorder.uiHandler.sendMessage(recorder.uiHandler.obtainMessage(22136, Integer.valueOf(1)));
					return;
				}
				// stopRecording measures the duration from this moment.
				recorder.startTime = System.currentTimeMillis();
				recorder.uiHandler.sendEmptyMessage(30864);
			}
		}
	}
}
