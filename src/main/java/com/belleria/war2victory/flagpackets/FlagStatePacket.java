/*
 * Request of message type 26002 whose response carries two bytes in its "data" array, one for each
 * flag.
 */
package com.belleria.war2victory.flagpackets;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class FlagStatePacket extends NetRequest {

	private boolean flagOne;
	private boolean flagTwo;

	public FlagStatePacket() {
		messageType = 26002;
	}

	public final boolean isFlagOne() {
		return flagOne;
	}

	@Override
	public final void parseResponse(final PropertyTable table, final int responseCode) {
		// Only code 1 reads the bytes, and each flag is true only when its byte equals 1. Any
		// other code leaves both flags unchanged.
		switch (responseCode) {
		case 1: {
			ByteReader reader = new ByteReader(table.getByteArray("data"));
			byte flagOneByte = reader.readByte();
			byte flagTwoByte = reader.readByte();
			if (flagOneByte == 1)
				flagOne = true;
			else
				flagOne = false;
			if (flagTwoByte == 1)
				flagTwo = true;
			else
				flagTwo = false;
			break;
		}
		default:
			break;
		}
	}

}
