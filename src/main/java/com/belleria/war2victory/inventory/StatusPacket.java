/*
 * Reads a message-type 2611 reply holding one fixed record: two ints, a string and a long, in that
 * order.
 */
package com.belleria.war2victory.inventory;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StatusPacket extends NetRequest
{
	int kind;
	int count;
	String label;
	long expireTime;

	public StatusPacket()
	{
		this.messageType = 2611;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		// Any other status leaves kind, count, label and expireTime unchanged from the last
		// status-1 reply.
		if(status==1) {
			byte[] data = response.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			this.kind = reader.readInt();
			this.count = reader.readInt();
			this.label = reader.readString();
			this.expireTime = reader.readLong();
		}
	}
}
