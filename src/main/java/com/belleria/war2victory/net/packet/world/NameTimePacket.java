/*
 * Decodes a reply of one long followed by one string. On result 1, parseResponse reads them into
 * time and name in that order; other result codes leave both unchanged.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NameTimePacket
extends NetRequest {
	long time;
	String name;
	
	public NameTimePacket() {
		messageType = 1807;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				time = bytereader.readLong();
				name = bytereader.readString();
				break;
		}
	}
}
