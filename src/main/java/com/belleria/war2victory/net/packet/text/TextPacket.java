/*
 * Requests a single text value: describe() clears the text field and then delegates to
 * NetRequest's request string. A reply with result 1 decodes one string from its "data" bytes into
 * text.
 */
package com.belleria.war2victory.net.packet.text;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TextPacket
extends NetRequest
{
	public String text;
	
	public TextPacket() {
		messageType = 1901;
	}
	
	@Override
	public final String describe() {
		text = "";
		return super.describe();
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
}
