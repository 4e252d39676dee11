/*
 * Sends request type 702 described by start time, end time and total. It decodes a reply made of
 * an id, a mode byte, and then a text for mode 1, a counted Unit list for mode 2 or two shorts for
 * mode 3. result starts at -1 and takes the payload's first int on code 1 or -3, so on code 1 it
 * equals id.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class ExtendedMessage extends NetRequest {
	public long startTime;
	public long endTime;
	public int count;
	public int id;
	public String text;
	public byte mode;
	public int total;
	public ArrayList items;
	public short level;
	public short kind;
	public int result;

	public ExtendedMessage() 
	{
		result = -1;
		messageType = 702;
	}

	/**
	 * The output ends with a trailing comma; start 100, end 200 and total 3 give 702,100,200,3, .
	 */
	@Override
	public String describe()
	{
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(messageType);
		stringBuilder.append(",");
		stringBuilder.append((new StringBuilder()).append(startTime).toString());
		stringBuilder.append(",");
		stringBuilder.append((new StringBuilder()).append(endTime).toString());
		stringBuilder.append(",");
		stringBuilder.append((new StringBuilder()).append(total).toString());
		stringBuilder.append(",");
		return stringBuilder.toString();
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		byte data[];
		ByteReader br;
		switch (code) {
		default:
			break;
		// A code -3 reply carries only the result int.
		case -3:
			data = pt.getByteArray("data");
			br = new ByteReader(data);
			result = br.readInt();
			break;
		case 1:
			data = pt.getByteArray("data");
			br = new ByteReader(data);
			id = br.readInt();
			mode = br.readByte();
			// An unknown mode reads nothing further and leaves text, items, level and kind as they
			// were.
			switch (mode) {
			default:
				break;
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
					// The category is narrowed to a byte, so only the low eight bits of the int
					// are kept.
					unit.category = (byte) br.readInt();
					unit.rank = br.readInt();
					items.add(unit);
				}

				break;

			case 3:
				level = br.readShort();
				kind = br.readShort();
				break;
			}

			// The result is the first int of the payload, read again from the start
			data = pt.getByteArray("data");
			br = new ByteReader(data);
			result = br.readInt();
			break;

		}
	}	

}
