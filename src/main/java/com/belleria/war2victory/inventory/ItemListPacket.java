/*
 * Reads a message-type 2601 reply: a count, then count rows of label and expiry time, then a
 * trailing total.
 */
package com.belleria.war2victory.inventory;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ItemListPacket extends NetRequest
{
	int total;
	ArrayList entries;
	int count;

	public ItemListPacket()
	{
		this.messageType = 2601;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		switch(status) {
			case 1:
				byte[] packetData = response.getByteArray("data");
				ByteReader reader = new ByteReader(packetData);
				this.count = reader.readInt();
				this.entries = new ArrayList();

				for(int i = 0; i < this.count; i++) {
					ItemEntry entry = new ItemEntry();
					entry.label = reader.readString();
					entry.expireTime = reader.readLong();
					this.entries.add(entry);
				}

				// total follows the last row, so it is read only after all count rows; with a
				// count of zero it is the second int in the data.
				this.total = reader.readInt();
		}
	}
}
