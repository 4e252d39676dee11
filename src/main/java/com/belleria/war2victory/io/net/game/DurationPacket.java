/*
 * Sends the duration set by setDuration as messageType, the duration and a trailing comma;
 * parseResponse does nothing with the reply.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class DurationPacket extends NetRequest {
	private long duration;

	public DurationPacket() {
		messageType = 1140;
	}

	@Override
	public final String describe() {
		return messageType + "," + duration + ",";
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
