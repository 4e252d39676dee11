/*
 * Decodes the reply to request type 704 into a count and a list of Unit records, each made of an
 * int id, an int level, a title and a long timestamp.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class SquadMessage extends NetRequest {
	public ArrayList items;
	public int count;

	public SquadMessage()
	{
		this.messageType = 704;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		switch (code) {
		case 1:
			byte data[] = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			count = br.readInt();
			// items stays null until a reply with code 1; a count of zero gives an empty list.
			items = new ArrayList(count);
			for(int i = 0; i < count; i++)
			{
				Unit unit = new Unit();
				unit.id = br.readInt();
				unit.level = br.readInt();
				unit.title = br.readString();
				unit.timestamp = br.readLong();
				items.add(unit);
			}

			break;
		}
	}
}
