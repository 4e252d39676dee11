/*
 * Sends the reset time set by setResetTime as messageType, the reset time and a trailing comma;
 * parseResponse does nothing with the reply.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 请求重置时间状态 */
public final class ResetTimePacket extends NetRequest {
	private long resetTime;

	public ResetTimePacket() {
		messageType = 1137;
	}

	@Override
	public final String describe() {
		return messageType + "," + resetTime + ",";
	}

	public final void setResetTime(long resetTime) {
		this.resetTime = resetTime;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
