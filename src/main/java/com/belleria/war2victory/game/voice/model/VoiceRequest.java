/*
 * Fields that ChatVoiceSender passes, in order, to the configure call of packet 215.
 */
package com.belleria.war2victory.game.voice.model;

public final class VoiceRequest
{
	public byte  type;
	public long  time;
	public String  name;
	public int  count;
	 
 }
