/*
 * Formats a request as the message type, key and text, followed by two fixed -1 fields, all
 * separated by commas. parseResponse ignores every reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class LongStringPacket
extends NetRequest {
	private long key;
	private String text;
	
	public LongStringPacket() {
		messageType = 1832;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + key + "," + text + ",-1,-1";
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		/* empty */
	}
}
