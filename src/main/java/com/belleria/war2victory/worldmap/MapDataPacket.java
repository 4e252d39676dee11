/*
 * Parses a message-type 3001 map reply: a version int, a short unit count, count Unit records, and
 * a trailing name string. Each record's leading type byte routes it to one of five lists and sets
 * its slot. The lists are assigned to the fields only after the loop, so the fields keep their old
 * lists until every unit has been read.
 */
package com.belleria.war2victory.worldmap;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.Unit;

import java.util.ArrayList;

public final class MapDataPacket extends NetRequest
{
	public int version;
	public short count;
	public ArrayList type3Items;
	public ArrayList type6Items;
	public ArrayList type4Items;
	public ArrayList type5Items;
	public ArrayList type7Items;
	public String name;

	public MapDataPacket()
	{
		this.messageType = 3001;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		ArrayList type6;
		ArrayList type4;
		ArrayList type5;
		ArrayList type7;
		switch(status)
		{
			case 1:
				byte[] packetData = response.getByteArray("data");
				ByteReader reader = new ByteReader(packetData);
				this.version = reader.readInt();
				// count is a short, so the loop runs at most 32767 times, and a negative value
				// reads no units.
				this.count = reader.readShort();
				ArrayList type3 = new ArrayList();
				type6 = new ArrayList();
				type4 = new ArrayList();
				type5 = new ArrayList();
				type7 = new ArrayList();
				for(int i = 0; i < this.count; i++) {
					Unit unit = new Unit();
					unit.type = reader.readByte();
					unit.id = reader.readLong();
					unit.rank = reader.readInt();
					unit.name = reader.readString();
					unit.title = reader.readString();
					unit.description = reader.readString();
					unit.nickname = reader.readString();
					unit.level = reader.readByte();
					unit.category = reader.readByte();
					unit.size = reader.readByte();
					unit.progress = reader.readByte();
					unit.tag = reader.readString();
					unit.quality = reader.readInt();
					unit.state = reader.readByte();
					unit.weight = reader.readInt();
					unit.flag = reader.readByte();
					// sort units by type into their lists, each with its own slot
					switch(unit.type) {
						case 3:
							unit.slot = 0;
							type3.add(unit);
							break;
						case 6:
							unit.slot = 1;
							type6.add(unit);
							break;
						case 4:
							unit.slot = 2;
							type4.add(unit);
							break;
						case 5:
							unit.slot = 3;
							type5.add(unit);
							break;
						case 7:
							unit.slot = 4;
							type7.add(unit);

					}
				}

				this.type3Items = type3;
				this.type6Items = type6;
				this.type4Items = type4;
				this.type5Items = type5;
				this.type7Items = type7;
				this.name = reader.readString();
		}

	}
}
