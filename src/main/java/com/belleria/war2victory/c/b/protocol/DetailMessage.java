/*
 * Sends request type 733 described by start time, end time and a position, and decodes a reply
 * whose body depends on a mode byte. Mode 1 carries a text, mode 2 a counted list of Unit records
 * and mode 3 two shorts; any other mode leaves those fields alone. result starts at -1 and holds
 * the payload's leading int after a reply with code 1 or -3.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class DetailMessage extends NetRequest {
	public long startTime;
	public long endTime;
	public int count;
	public String text;
	public byte mode;
	public int posX;
	public int posY;
	public ArrayList items;
	public short type;
	public short flag;
	public int result;

	public DetailMessage()
	{
		result = -1;
		this.messageType = 733;
	}

	/**
	 * Joins type, start time, end time, x and y with commas, for example 733,100,200,5,7.
	 */
	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(startTime);
		sb.append(",");
		sb.append(endTime);
		sb.append(",");
		sb.append(posX);
		sb.append(",");
		sb.append(posY);
		return sb.toString();
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		switch (code) {
		case 1:
			byte data[] = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			// The leading int is skipped here so that the mode byte can be reached.
			br.readInt();
			mode = br.readByte();
			switch(mode)
			{
			case 1:
				text = br.readString();
				break;

			case 2:
				count = br.readInt();
				items = new ArrayList(count);
				for(int i = 0; i < count; i++)
				{
					Unit unit = new Unit();
					unit.id = br.readLong();
					unit.title = br.readString();
					unit.description = br.readString();
					// The category arrives as an int and is narrowed to a byte, so only its low
					// eight bits are kept.
					unit.category = (byte) br.readInt();
					unit.rank = br.readInt();
					items.add(unit);
				}

				break;

			case 3:
				type = br.readShort();
				flag = br.readShort();
				break;

			}
			// The result is the first int of the payload, read again from the start
			data = pt.getByteArray("data");
			br = new ByteReader(data);
			result = br.readInt();
			break;

		case -3:
			data = pt.getByteArray("data");
			br = new ByteReader(data);
			result = br.readInt();
			break;
		}
	}
}
