/*
 * Sends a type 1210 request carrying total. On code 1 it reads back an int index, then a long
 * amount, from the "data" bytes.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class LongValuePacket extends NetRequest {
	public int total;
	public int index;
	public long amount;

	public LongValuePacket() {
		messageType = 1210;
	}
	
	@Override
	public final String describe() {
		// Only total is sent; index and amount come only from the reply.
		return this.messageType + "," + this.total;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			index = reader.readInt();
			amount = reader.readLong();
			break;
		default:
			break;
		}
	}
}
