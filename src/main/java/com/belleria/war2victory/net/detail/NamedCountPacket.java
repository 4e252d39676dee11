/*
 * Sends count as a type 1212 request. On code 1 the reply gives a string, then a long.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NamedCountPacket extends NetRequest {
	public int count;
	public String name;
	public long value;

	public NamedCountPacket() {
		messageType = 1212;
	}

	@Override
	public final String describe() {
		return this.messageType + "," + this.count;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			// The string is read before the long, the reverse of NamedLongPacket, so the two
			// layouts are not interchangeable.
			name = reader.readString();
			value = reader.readLong();
			break;
		default:
			break;
		}
	}
	
}
