/*
 * Asks for a 20-row page tied to targetId and parses the reply into MapEntry headers, noting which
 * entry matches the target. describe gives the type, the page size and the target, for example
 * 912,20,-1 before a target is set.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TroopSelect extends NetRequest
{
	private final int			RECORDS_PER_PAGE	= 20;
	public int					count;
	public int					pageIndex;
	public int					total;
	public ArrayList			entries;
	
	public int targetId = -1;
	public int selectedIndex = -1;

	public TroopSelect()
	{
		messageType = 912;
	}

	@Override
	public String describe()
	{
		return messageType + "," + RECORDS_PER_PAGE + "," + targetId;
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
				
				entries = new ArrayList(count);
				for (int i = 0; i < count; i++)
				{
					MapEntry item = new MapEntry();
					item.readHeader(reader);
					// selectedIndex becomes the position of the entry whose posX equals targetId.
					// With several matches the last one wins, and with none it keeps its previous
					// value.
					if (targetId == item.posX) selectedIndex = i;
					entries.add(item);
				}
			}
			break;
		}
	}
}
