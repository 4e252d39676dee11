/*
 * Runs the recorder's steps on the thread that built the VoiceRecorder, one message code per step:
 * delayed start, start after preparation, volume meter refresh, automatic stop, panel hide, and
 * status reports from the work thread. Most cases check VoiceRecorder.state first so that delayed
 * messages arriving in another state do nothing.
 */
package com.belleria.war2victory.game.filetransfer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.BitmapLoader;

final class RecordHandler
extends Handler
{
	final VoiceRecorder recorder;

	RecordHandler(VoiceRecorder voiceRecorder)
	{
		this.recorder = voiceRecorder;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		// Time limit queued by startRecording.
		case 0x1234:
			recorder.stopRecording();
			break;
		case 0x4567:
			// Repeats every 200 ms only while state is 2, so the chain ends on its own once
			// recording stops.
			if (recorder.state == 2)
			{
				int level = 0;
				if (recorder.state == 2)
					level = recorder.recorder.getMaxAmplitude() / 1500;
				if (level >= VoiceConfig.volumeIcons.length)
					level = VoiceConfig.volumeIcons.length - 1;
				recorder.volumeIcon.setImageBitmap(BitmapLoader.loadBitmapById(VoiceConfig.volumeIcons[level]));
				recorder.uiHandler.sendEmptyMessageDelayed(0x4567, 200L);
			}
			break;
		case 30864:
			// Sent by StartRecordTask after prepare; a stop that moved state to 4 in the meantime
			// keeps the recorder from starting.
			if (recorder.state == 1)
				recorder.startRecording();
			break;
		case 291:
			// Starts are accepted only from state 0 or 3; removing the pending hide keeps the
			// status timer from closing the panel during the new recording.
			if ((recorder.state == 0) || (recorder.state == 3))
			{
				recorder.setState(1);
				try
				{
					recorder.uiHandler.removeMessages(9029);
					recorder.hintText.setText(StringIds2.recording_hint);
					recorder.micIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.mic_recording));
					recorder.volumeIcon.setImageBitmap(BitmapLoader.loadBitmapById(VoiceConfig.volumeIcons[0]));
					recorder.volumeIcon.setVisibility(View.VISIBLE);
					recorder.rootView.setVisibility(View.VISIBLE);
					// Recorder preparation runs on the work thread, and its result comes back here
					// as 30864 or 22136.
					recorder.workHandler.post(new StartRecordTask(recorder));
				}
				catch (Exception e)
				{
					recorder.showStatus(1);
				}
			}
			break;
		case 9029:
			// Queued one second after showStatus: state 3 hides the panel and returns to 0, while
			// state 4 finishes a stop requested before recording began.
			if (recorder.state == 3)
			{
				recorder.rootView.setVisibility(View.GONE);
				recorder.setState(0);
			}
			else if (recorder.state == 4)
			{
				recorder.stopRecording();
			}
			break;
		case 22136:
			// Status code sent from the work thread, which does not touch the views itself.
			recorder.showStatus(((Integer)message.obj).intValue());
			break;
		}
	}
}
