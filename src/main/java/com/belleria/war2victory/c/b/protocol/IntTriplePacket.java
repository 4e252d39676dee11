/*
 * Parses the reply to message type 713: on result 1 it reads three ints, x, y and t in that order,
 * from the data bytes, and any other result leaves them unchanged.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntTriplePacket extends NetRequest {
	int x;
	int y;
	int t;

	public IntTriplePacket() {
		this.messageType = 713;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader mydatainputstream = new ByteReader(abyte0);
			x = mydatainputstream.readInt();
			y = mydatainputstream.readInt();
			t = mydatainputstream.readInt();
			break;

		default:
			return;
		}
	}
}
