/*
 * Decodes a string followed by a long into label and value when the result is 1.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StringLongPacket
extends NetRequest {
	String label;
	long value;
	
	public StringLongPacket() {
		messageType = 1829;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 0:
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				break;
			case 1:
				// data and bytereader were declared under case 0. A Java switch shares one scope
				// across its cases, so this case assigns them again instead of redeclaring them.
				data = propertytable.getByteArray("data");
				bytereader = new ByteReader(data);
				label = bytereader.readString();
				value = bytereader.readLong();
				break;
		}
	}
}
