/*
 * Handles a message-type 2612 reply by storing the first byte of its data in status.
 */
package com.belleria.war2victory.inventory;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class FlagPacket extends NetRequest
{
	/**
	 * The parseResponse parameter has the same name, so the method writes this field through this.
	 */
	byte status;

	public FlagPacket()
	{
		this.messageType = 2612;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		switch(status) {
			case 1:
				byte[] packetData = response.getByteArray("data");
				ByteReader reader = new ByteReader(packetData);
				this.status = reader.readByte();
		}
	}
}
