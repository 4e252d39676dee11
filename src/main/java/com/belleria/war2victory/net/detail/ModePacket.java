/*
 * Sends one mode byte, set through setMode, as a type 1203 request. The reply is ignored, so
 * nothing is decoded.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ModePacket extends NetRequest {
	private byte mode;

	public ModePacket() {
		messageType = 1203;
	}

	@Override
	public final String describe() {
		return messageType + "," + mode;
	}

	@Override
	public final void parseResponse(PropertyTable data, int code) {
	}

	public final void setMode(byte mode) {
		this.mode = mode;
	}
}
