/*
 * Builds request type 724 and decodes its reply into a health value, a status, a title and a list
 * of ListItem records. A caller sets the query with init, describe renders it, and parseResponse
 * fills the fields that the getters then read. parseResponse and the getters synchronize on one
 * static object, so every instance shares that lock.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class ArmyMessage extends NetRequest {
	private static final Object lock = new Object();
	private List items;
	private int limit;
	private int count;
	private int status;
	private int health;
	private String title;
	private int size;

	public ArmyMessage()
	{
		this.messageType = 724;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(count);
		sb.append(",");
		sb.append(limit);
		return sb.toString();
	}

	/**
	 * Sets the count that describe sends and fixes limit at 10; call it before describe, so that
	 * index 2 gives 724,2,10.
	 */
	public void init(int index)
	{
		count = index;
		limit = 10;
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
				// Fields are read in wire order: two ints, a string, then the item count.
				// Reordering these reads shifts every later read.
				health = br.readInt();
				status = br.readInt();
				title = br.readString();
				size = br.readInt();
				// A size of zero gives an empty list and skips the loop.
				items = new ArrayList(size);
				for(int i = 0; i < size; i++)
				{
					ListItem listItem = new ListItem();
					listItem.time = br.readLong();
					listItem.name = br.readString();
					listItem.description = br.readString();
					items.add(listItem);
				}
				break;
			}
		}
	}
	
	public int getStatus()
	{
		synchronized (lock) {
			return status;
		}
	}
	
	public int getHealth()
	{
		synchronized (lock) {
			return health;
		}
	}

	public String getTitle()
	{
		synchronized (lock) {
			return title;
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
