/*
 * Has the same request shape as NamedCountPacket but uses type 1211, and its reply carries the
 * long first.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NamedLongPacket extends NetRequest {
	public int count;
	public String name;
	public long value;

	public NamedLongPacket() {
		messageType = 1211;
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
			// The long comes before the string here; swapping these two reads would decode both
			// values from the wrong bytes.
			value = reader.readLong();
			name = reader.readString();
			break;
		default:
			break;
		}
	}

}
