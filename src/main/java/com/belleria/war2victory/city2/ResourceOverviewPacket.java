/*
 * Requests resource entries under message type 2113 and parses the reply into ResourceEntry
 * objects. describe sends total where the other list requests send a mode, followed by a page size
 * of 20.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ResourceOverviewPacket extends NetRequest
{
	public int total;
	public int version;
	public int count;
	public int slotIndex;
	public int index;
	public int kind;
	public long lastTime;
	public int targetIndex;
	public ArrayList items;

	public ResourceOverviewPacket()
	{
		this.lastTime = 0L;
		this.slotIndex = -1;
		this.targetIndex = -1;
		this.messageType = 2113;
	}

	@Override
	public final String describe()
	{
		return messageType + "," + this.total + ",20";
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		// On status 1, four header ints are read as version, kind, index and count, then items is
		// replaced with a new list sized by count.
		switch(status) {
			case 1:
				byte[] data = response.getByteArray("data");
				ByteReader reader = new ByteReader(data);
 				this.version = reader.readInt();
 				this.kind = reader.readInt();
 				this.index = reader.readInt();
 				this.count = reader.readInt();
 				this.items = new ArrayList(this.count);

				for(int i = 0; i < count; i++) {
					ResourceEntry entry = new ResourceEntry();
					// Each entry is a long id, an int level, a string name and three ints for
					// cost, duration and amount.
					entry.entryId = reader.readLong();
					entry.level = reader.readInt();
					entry.name = reader.readString();
					entry.cost = reader.readInt();
					entry.duration = reader.readInt();
					entry.amount = reader.readInt();
					this.items.add(entry);
				}
		}
	}
}
