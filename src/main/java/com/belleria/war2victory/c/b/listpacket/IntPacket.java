/*
 * Request of type 1402 carrying one int, rendered as type and value such as 1402,7; the reply is
 * ignored.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class IntPacket extends NetRequest {

	public IntPacket() {
		this.messageType = 1402;
	}

	@Override
	public final String describe() {
		return this.messageType + "," + this.value;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	private int value;

	public final void setValue(int value) {
		this.value = value;
	}

}
