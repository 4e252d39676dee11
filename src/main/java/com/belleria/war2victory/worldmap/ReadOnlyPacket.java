/*
 * Declares message type 3003. On status 1 it fetches the data bytes and builds a ByteReader over
 * them, but reads nothing from it, so the packet keeps no reply state.
 */
package com.belleria.war2victory.worldmap;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ReadOnlyPacket extends NetRequest
{
	public ReadOnlyPacket() {
		this.messageType = 3003;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		switch(status) {
			case 1:
				byte[] packetData = response.getByteArray("data");
				new ByteReader(packetData);
		}
	}
}
