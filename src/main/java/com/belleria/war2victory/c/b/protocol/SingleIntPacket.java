/*
 * Parses the reply to message type 710: on result 1 it reads one int from the data bytes into
 * value, and other results leave value unchanged.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SingleIntPacket extends NetRequest {
	public int value;

	public SingleIntPacket() {
		this.messageType = 710;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader dataInputStream = new ByteReader(abyte0);
			value = dataInputStream.readInt();
			break;

		default:
			return;
		}
	}

}
