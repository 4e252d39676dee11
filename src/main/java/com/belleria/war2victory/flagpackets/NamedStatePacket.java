/*
 * Request of message type 26003. setNames stores two strings before the request is sent, and
 * describe reports them with the type. On response code 1, a single byte is read into the flag,
 * which is true only when that byte equals 1.
 */
package com.belleria.war2victory.flagpackets;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NamedStatePacket extends NetRequest {

	private String nameOne;
	private String nameTwo;
	private boolean flag;

	public NamedStatePacket() {
		messageType = 26003;
	}

	public final boolean isFlag() {
		return flag;
	}

	@Override
	public final String describe() {
		// Names "a" and "b" give "26003,a,b". StringBuffer writes a null name as "null".
		return new StringBuffer().append(messageType).append(',').append(nameOne).append(',').append(nameTwo).toString();
	}

	@Override
	public final void parseResponse(final PropertyTable table, final int step) {
		switch (step) {
		case 1: {
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			byte b = reader.readByte();
			if (b == 1)
				flag = true;
			else
				flag = false;
			break;
		}
		default:
			break;
		}
	}

	public final void setNames(final String nameOne, final String nameTwo) {
		this.nameOne = nameOne;
		this.nameTwo = nameTwo;
	}

}
