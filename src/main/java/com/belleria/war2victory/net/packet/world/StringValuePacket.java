/*
 * Sends the code set through setCode() as "1838,code", for example "1838,4" after setCode(4). On
 * result 1 it decodes one string, which getText() returns. getText() returns null until a result-1
 * reply has been parsed.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StringValuePacket
extends NetRequest {
	private int code;
	private String text;
	
	public StringValuePacket() {
		messageType = 1838;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + code;
	}
	
	public final void setCode(int newCode) {
		code = newCode;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				text = bytereader.readString();
				break;
		}
	}
	
	public final String getText() {
		return text;
	}
}
