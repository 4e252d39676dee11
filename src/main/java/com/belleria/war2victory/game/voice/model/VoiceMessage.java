/*
 * Data for one voice chat message; VoiceMessageSender picks a packet by action, and UploadHandler
 * fills state and fileUrl.
 */
package com.belleria.war2victory.game.voice.model;

public final class VoiceMessage
{
	public byte action = -1;
	public long duration;
	public long messageId = -1L;
	public byte state = (byte)0;
	public String  fileUrl   = "";
	public  String senderName;
	public String receiverName;
}
