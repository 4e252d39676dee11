/*
 * A type 10005 request whose code 1 reply is a single string stored in result. Other codes leave
 * result unchanged.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ResultPacket extends NetRequest {
	public String result;

	public ResultPacket() {
		messageType = 10005;
	}
	
	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			result = reader.readString();
			break;
		default:
			break;
		}
	}
}
