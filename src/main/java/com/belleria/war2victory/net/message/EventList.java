/*
 * Reads an event reply on state 1: an int count, then that many pairs of a kind byte and a string.
 * After parsing, count is the only result callers can read. Other states leave count unchanged.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class EventList extends NetRequest
{
	int	count;

	public EventList()
	{
		messageType = 935;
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
				count = reader.readInt();
				// Entries are read but not kept
				for (int i = 0; i < count; i++)
				{
					EventEntry event = new EventEntry();
					event.kind = reader.readByte();
					event.text = reader.readString();
				}
			}
			break;
		}
	}
}
