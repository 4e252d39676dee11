/*
 * A type 1205 request whose code 1 reply is one string, kept in the package-private text field.
 * Other codes leave text unchanged.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TextPacket extends NetRequest {
	String text;
	
	public TextPacket() {
		messageType = 1205;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			text = new ByteReader(data).readString();
			break;
		default:
			break;
		}
	}

}
