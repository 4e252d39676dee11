/*
 * Reads a message-type 3004 reply whose data starts with one int, stored in value; any other
 * status keeps the previous value.
 */
package com.belleria.war2victory.worldmap;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ValuePacket extends NetRequest {
	int value;

	public ValuePacket()
	{
		this.messageType = 3004;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		switch(status) {
			case 1:
				byte[] packetData = response.getByteArray("data");
				ByteReader reader = new ByteReader(packetData);
				this.value = reader.readInt();
		}
	}
}
