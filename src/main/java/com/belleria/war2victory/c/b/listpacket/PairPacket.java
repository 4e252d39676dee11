/*
 * Request of type 1404 carrying two ints set by setPair; describe renders them as type, first,
 * second, such as 1404,3,5, and the reply is ignored.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class PairPacket extends NetRequest {

	@Override
	public final String describe() {
		return this.messageType + "," + this.first + "," + this.second;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	private int first;
	private int second;

	public PairPacket() {
		this.messageType = 1404;
	}

	public final void setPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

}
