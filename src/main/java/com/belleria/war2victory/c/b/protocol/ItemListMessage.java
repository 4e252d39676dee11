/*
 * Decodes the reply to request type 730 into a total and a list of RecordEntry records, each made
 * of a kind byte, an id, a name and four int stats. parseResponse and getItems lock a per-instance
 * object, so getItems never returns a list while it is still being filled.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage extends NetRequest {
	private List items;
	private int total;
	private int size;

	private Object lock = new Object();

	public ItemListMessage()
	{
		this.messageType = 730;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		synchronized (lock) {
			switch (code) {
			default:
				break;
			case 1:
				byte data[] = pt.getByteArray("data");
				ByteReader br = new ByteReader(data);
				total = br.readInt();
				size = br.readInt();
				items = new ArrayList(size);
				for(int i = 0; i < size; i++)
				{
					RecordEntry recordEntry = new RecordEntry();
					recordEntry.kind = br.readByte();
					recordEntry.id = br.readInt();
					recordEntry.name = br.readString();
					recordEntry.hp = br.readInt();
					recordEntry.attack = br.readInt();
					recordEntry.defense = br.readInt();
					recordEntry.speed = br.readInt();
					items.add(recordEntry);
				}

				break;
			}
		}
	}

	/**
	 * Before any successful reply, this stores and returns an empty list, so callers never get
	 * null.
	 */
	public List getItems()
	{
		synchronized (lock) {
			if(items == null)
			{
				items = new ArrayList(0);
				return items;
			} else
			{
				return items;
			}
		}
	}
}
