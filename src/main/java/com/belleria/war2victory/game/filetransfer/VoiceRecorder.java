/*
 * Controls recording of one voice clip and its upload. requestStart schedules a start through
 * RecordHandler, StartRecordTask prepares a MediaRecorder on the work thread, and startRecording,
 * stopRecording and showStatus move state through 0, 1 while preparing, 2 while recording, 3 while
 * a status shows, and 4 when a stop arrives during preparation. A recording of three seconds or
 * more ends in onRecordFinished and saves the file length, which UploadTask checks when sendVoice
 * uploads.
 */
package com.belleria.war2victory.game.filetransfer;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.TaskExecutor;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.util.BitmapLoader;

import java.io.File;

public final class VoiceRecorder
{
	View rootView;
	private Context context;
	Handler uiHandler;
	private HandlerThread workThread;
	Handler workHandler;
	Button button;
	private RecordListener listener;
	TextView hintText;
	ImageView micIcon;
	ImageView volumeIcon;
	MediaRecorder recorder;
	long startTime;
	long fileLength;
	int state = 0;
	private long duration;


	public VoiceRecorder(View rootView, Button sendButton, RecordListener listener, Context context)
	{
		// Sets the shared cacheDir that every VoicePlayer and task builds its paths from: external
		// storage when it is mounted, otherwise the app cache.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			VoiceConfig.cacheDir = Environment.getExternalStorageDirectory().toString() + "/.ww2";
		}
		else
		{
			VoiceConfig.cacheDir = context.getCacheDir().toString();
		}
		this.recorder = null;
		this.startTime = 0L;
	
		this.duration = 0L;
		this.fileLength = 0L;
		this.context = context;
		this.listener = listener;
		this.rootView = rootView;
		this.button = sendButton;
		this.micIcon = (ImageView)this.rootView.findViewById(ViewIds.voice_mic_icon);
		this.volumeIcon = (ImageView)this.rootView.findViewById(ViewIds.voice_volume_icon);
		this.hintText = (TextView)this.rootView.findViewById(ViewIds.voice_hint_text);
		this.uiHandler = new RecordHandler(this);
		// Recorder preparation runs on this background thread, away from the thread RecordHandler
		// runs on.
		this.workThread = new HandlerThread("voice_thread_pools", Process.THREAD_PRIORITY_BACKGROUND);
		this.workThread.start();
		this.workHandler = new Handler(this.workThread.getLooper());
	}

	final void setState(int newState)
	{
		if (newState != this.state)
		{
			this.state = newState;
			if (this.listener != null)
			{
				RecordListener currentListener = this.listener;
			}
		}
	}

	/**
	 * Shows a status in the panel, sets state 3 and queues 9029 to hide it one second later. Code
	 * 0 is for a missing output file, 1 for recorder errors, and 2 and 3 for a recording that is
	 * too short.
	 */
	final void showStatus(int statusCode)
	{
		setState(3);
		switch (statusCode)
		{
		case 0:
			this.hintText.setText(StringIds2.voice_error);
			// Code 0 recomputes cacheDir, so a change in storage state since construction is
			// picked up.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				VoiceConfig.cacheDir = Environment.getExternalStorageDirectory().toString() + "/.ww2";
			}
			else
			{
				VoiceConfig.cacheDir = this.context.getCacheDir().toString();
			}
			break;
		case 1:
			this.hintText.setText(StringIds2.voice_error);
			break;
		case 2:
		case 3:
			this.hintText.setText(StringIds2.record_too_short);
			break;
		}
		
		this.volumeIcon.setVisibility(View.GONE);
		this.micIcon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.mic_idle));
		this.rootView.setVisibility(View.VISIBLE);
		this.uiHandler.sendEmptyMessageDelayed(9029, 1000L);
		if (this.listener != null)
		{
			RecordListener currentListener = this.listener;
		}
	}

	final void releaseRecorder()
	{
		if (this.recorder != null)
		{
			try
			{
				this.recorder.reset();
				this.recorder.release();
			}
			catch (Exception e)
			{
			}
			this.recorder = null;
		}
	}

	/**
	 * Sets source, format and encoder in the order MediaRecorder requires; the output file and
	 * prepare follow in StartRecordTask.
	 */
	final boolean prepareRecorder()
	{
		try
		{
			recorder = new MediaRecorder();
			
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			
		}
		catch (Exception e )
		{
			releaseRecorder();
			return false;			
		}
		
		return true;
	}

	public final void requestStart()
	{
		// Replacing any pending start restarts the 500 ms delay, so only one start is queued, and
		// a stop within that delay cancels it.
		this.uiHandler.removeMessages(291);
		this.uiHandler.sendEmptyMessageDelayed(291, 500L);
	}

	public final void sendVoice(VoiceMessage voiceMessage)
	{
		// Stays disabled until UploadHandler handles the upload result.
		this.button.setEnabled(false);
		UploadHandler uploadHandler = new UploadHandler(this, voiceMessage);
		TaskExecutor.getInstance().execute(new UploadTask(this, uploadHandler));
	}

	public final void startRecording()
	{
		try
		{
			// RecordHandler calls this on message 30864 in state 1, after StartRecordTask has
			// prepared the recorder.
			this.recorder.start();
			if (this.listener != null)
			{
				RecordListener currentListener = this.listener;
			}	
			
			// 最多录制30秒，每200毫秒刷新一次音量
			uiHandler.sendEmptyMessageDelayed(0x1234, 30000L);
			uiHandler.sendEmptyMessageDelayed(0x4567, 200L);
			// State becomes 2 only after both timers are queued; the volume loop and the stop path
			// check for it.
			setState(2);

		}
		catch (Exception e)
		{
			releaseRecorder();
			showStatus(1);
		}
	}

	public final void stopRecording()
	{
		// Cancels a start that is still waiting in its 500 ms delay.
		this.uiHandler.removeMessages(291);
		if (this.recorder == null)
			return;

		// In state 4 the stop was requested during preparation; the recorder is discarded and the
		// panel reports a short recording.
		if (this.state == 4)
		{
			try
			{
				this.recorder.stop();
				this.recorder.release();
				this.recorder = null;    
			}
			catch (Exception e)
			{
				releaseRecorder();
			}
			this.showStatus(3);
		}
		else if (this.state == 2)
		{
			// 4660 is the 30-second automatic stop, which is no longer needed.
			this.uiHandler.removeMessages(4660);
			this.volumeIcon.setVisibility(View.GONE);
			this.rootView.setVisibility(View.GONE);
			try
			{
				this.recorder.stop();
				this.recorder.release();
				this.recorder = null;
			}
			catch (Exception e)
			{
				releaseRecorder();
				this.showStatus(2);
				return;
			}
			// Example: a start at 10000 ms and a stop at 12500 ms give 2500, which is under 3000,
			// so status 2.
			this.duration = (int)(System.currentTimeMillis() - this.startTime);
			if (3000L > this.duration)
			{
				this.showStatus(2);
			}
			else
			{
				if (this.listener != null)
				{
					listener.onRecordFinished();
				}
				String amrAbsolutPath = VoiceConfig.cacheDir + "/voice/" + "voice.amr";
				// Saved so UploadTask can tell whether the file shrank before the upload.
				this.fileLength = (new File(amrAbsolutPath)).length();
				setState(0);
			}
		} else if (this.state == 1) {
			// Set directly; the 30864 check then keeps the prepared recorder from starting.
			this.state = 4;
		}
	}
}
