/*
 * Asks for a page of items at a chosen level and parses the reply. describe gives the type, the
 * fixed page size and the level, for example 915,10,3 after setLevel(3). parseResponse on state 1
 * reads total, page index and count, then count records of kind, name and amount into a new list.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ItemList extends NetRequest
{
	private final int		RECORDS_PER_PAGE	= 10;

	private int				level;
	public int				count;
	public int				pageIndex;
	public int				total;
	public ArrayList		items;

	public ItemList()
	{
		messageType = 915;
	}

	@Override
	public String describe()
	{
		return messageType + "," + RECORDS_PER_PAGE + "," + level;
	}
	
	public final void setLevel(int l)
	{
		this.level = l;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
		switch (state)
		{
			case 1:
			{
				byte[] data = info.getByteArray("data");
				ByteReader reader = new ByteReader(data);
				
				total = reader.readInt();
				pageIndex = reader.readInt();
				count = reader.readInt();
				
				// A negative count makes the ArrayList constructor throw IllegalArgumentException.
				// A count of zero leaves items empty but not null.
				items = new ArrayList(count);
				for (int i = 0; i < count; i++)
				{
					ItemEntry item = new ItemEntry();
					item.kind = reader.readByte();
					item.name = reader.readString();
					item.amount = reader.readLong();
					items.add(item);
				}
			}
			break;
		}
	}
}
