/*
 * Sends the public timestamp as "1825,timestamp," with a trailing comma, for example "1825,0," by
 * default. parseResponse ignores every reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimeStampPacket
extends NetRequest {
	public long timestamp;
	
	public TimeStampPacket() {
		messageType = 1825;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + timestamp + ",";
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		/* empty */
	}
}
