/*
 * Request of message type 26004 that ignores every response.
 */
package com.belleria.war2victory.flagpackets;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoopPacket extends NetRequest {

	public NoopPacket() {
		messageType = 26004;
	}

	@Override
	public final void parseResponse(final PropertyTable table, final int step) {}

}
