/*
 * Pairs a version code, set through setVersion() and rendered by describe() after type 20009, with
 * notice content that parseResponse() reads as one string from the "data" bytes when the status is
 * 1.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ServerNotice extends NetRequest {
	private int version;
	public String content;

	public ServerNotice() {
		messageType = 20009;
	}

	@Override
	public final String describe() {
		return messageType + "," + version;
	}

	public final void setVersion(int versionCode) {
		version = versionCode;
	}

	@Override
	public final void parseResponse(PropertyTable props, int sequenceNo) {
		switch (sequenceNo) {
		case 1:
			byte[] data = props.getByteArray("data");
			ByteReader byteReader = new ByteReader(data);
			content = byteReader.readString();
			break;
		}
	}
}
