/*
 * Turns a paged alliance reply into AllianceEntry records. parseResponse acts only on state 1: it
 * reads a page number, then a one-byte count, then that many fixed-layout records from the "data"
 * bytes into a fresh list. Other states leave page, count and records as they were.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class AllianceList extends NetRequest
{
	public byte			count;
	public int			page;
	public ArrayList	records;

	public AllianceList()
	{
		messageType = 930;
	}
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
		switch (state)
		{
			case 1:
			{				
				final byte[] data = info.getByteArray("data");
				final ByteReader reader = new ByteReader(data);
				page = reader.readInt();
				// count is a signed byte, so at most 127 records fit. A negative value makes the
				// ArrayList constructor throw IllegalArgumentException.
				count = reader.readByte();
				records = new ArrayList(count);

				for (int i = 0; i < count; i++)
				{
					final AllianceEntry item = new AllianceEntry();
					// The reads follow the wire order, not the field order: power comes first and
					// contribution last. Swapping any two reads would shift every later field.
					item.power = reader.readLong();
					item.guild = reader.readString();
					item.name = reader.readString();
					item.level = reader.readInt();
					item.rank = reader.readInt();
					item.exp = reader.readLong();
					item.contribution = reader.readLong();
					records.add(item);
				}
			}
			break;
		}
	}
}
