/*
 * Sends the time set by setTime as messageType, the time and a trailing comma; parseResponse
 * ignores the reply.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 请求时间状态 */
public final class TimeStatePacket extends NetRequest {
	private long time;

	public TimeStatePacket() {
		messageType = 1135;
	}

	@Override
	public final String describe() {
		return messageType + "," + time + ",";
	}

	public final void setTime(long time) {
		this.time = time;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
