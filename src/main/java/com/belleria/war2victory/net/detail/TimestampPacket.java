/*
 * Sends the public timestamp as a type 1209 request and ignores the reply.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimestampPacket extends NetRequest {
	public long timestamp;

	public TimestampPacket() {
		messageType = 1209;
	}
	
	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		builder.append(messageType).append(',');
		// The text keeps a trailing comma after the timestamp, e.g. 1209,500,.
		builder.append(this.timestamp).append(',');
		return builder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
	}
}
