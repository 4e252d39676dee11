/*
 * Sends the state byte as a type 1204 request, e.g. 1204,3; the reply is not decoded.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StatePacket extends NetRequest {
	public byte state;

	public StatePacket() {
		messageType = 1204;
	}

	@Override
	public final String describe() {
		return messageType + "," + state;
	}

	@Override
	public final void parseResponse(PropertyTable data, int code) {
	}
}
