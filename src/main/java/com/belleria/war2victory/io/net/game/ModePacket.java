/*
 * Reads one mode byte from the reply data at offset 1 and exposes it through getMode, which
 * returns 0 before any reply arrives. describe() is not overridden here.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ModePacket extends NetRequest {
	private byte mode;

	public ModePacket() {
		messageType = 1144;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			mode = byteReader.readByte();
			break;
		default:
			break;
		}
	}

	public final byte getMode() {
		return mode;
	}
}
