/*
 * Sends URL-encoded text as a type 1206 request and, on response code 1, stores the single string
 * read from the reply.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class EncodedTextPacket extends NetRequest {
	String encodedText;
	long time;
	public String response;
	
	public EncodedTextPacket() {
		messageType = 1206;
	}

	@Override
	public final String describe() {
		return messageType + "," + encodedText;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			response = new ByteReader(data).readString();
			break;
		default:
			break;
		}
	}

	public final void setTimeAndText(long time, String text) {
		this.time = time;
		// The one-argument URLEncoder.encode uses the platform default charset. The time is stored
		// but is not part of describe().
		encodedText = URLEncoder.encode(text);
	}
}
