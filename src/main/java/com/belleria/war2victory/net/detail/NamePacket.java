/*
 * Sends a level as a type 1213 request. On response code 1 it keeps the one string in the reply as
 * name; other codes leave name as it was.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NamePacket extends NetRequest {
	public int level;
	public String name;

	public NamePacket() {
		messageType = 1213;
	}
	
	@Override
	public final String describe() {
		return this.messageType + "," + this.level;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			name = new ByteReader(data).readString();
			break;
		default:
			break;
		}
	}

}
