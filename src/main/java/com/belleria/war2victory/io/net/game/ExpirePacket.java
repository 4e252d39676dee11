/*
 * Sends the expiry time set by setExpireTime as messageType, the expiry time and a trailing comma;
 * parseResponse ignores the reply.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ExpirePacket extends NetRequest {
	private long expireTime;

	public ExpirePacket() {
		messageType = 1145;
	}

	@Override
	public final String describe() {
		return messageType + "," + expireTime + ",";
	}

	public final void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
