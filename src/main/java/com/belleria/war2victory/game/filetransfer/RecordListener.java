/*
 * Callback VoiceRecorder calls once a recording of at least three seconds has stopped.
 */
package com.belleria.war2victory.game.filetransfer;

public abstract interface RecordListener
{
  public abstract void onRecordFinished();
}
