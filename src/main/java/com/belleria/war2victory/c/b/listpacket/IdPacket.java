/*
 * Request of type 1132 carrying one long; describe renders it as type and value, for example
 * 1132,42, and the reply is ignored.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class IdPacket extends NetRequest {

	@Override
	public final String describe() {
		return this.messageType + "," + this.value;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	private long value;

	public IdPacket() {
		this.messageType = 1132;
	}

	public final void setValue(long value) {
		this.value = value;
	}

}
