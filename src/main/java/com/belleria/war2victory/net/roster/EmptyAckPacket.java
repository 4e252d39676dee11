/*
 * A type 10006 request with no fields; its reply is accepted without being read.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class EmptyAckPacket extends NetRequest {

	public EmptyAckPacket() {
		messageType = 10006;
	}
	
	@Override
	public final void parseResponse(PropertyTable table, int code) {
	}
}
