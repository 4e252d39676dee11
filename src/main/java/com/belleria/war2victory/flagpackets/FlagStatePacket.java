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
	public final void parseResponse(final PropertyTable table, final int step) {
		switch (step) {
		case 1: {
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			byte b1 = reader.readByte();
			byte b2 = reader.readByte();
			if (b1 == 1)
				flagOne = true;
			else
				flagOne = false;
			if (b2 == 1)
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
