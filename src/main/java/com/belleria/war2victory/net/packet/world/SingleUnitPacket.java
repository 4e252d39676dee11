/*
 * Requests one unit by sending "1828,updateTime" and decodes a reply whose layout depends on a
 * mode field. The fixed part is id, name, power, attack and level, then more ints and a title.
 * mode then selects an optional field before the final int.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SingleUnitPacket
extends NetRequest {
	public UnitInfo unit;
	private long updateTime;
	
	public SingleUnitPacket() {
		messageType = 1828;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + updateTime;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				unit = new UnitInfo();
				unit.id = bytereader.readLong();
				unit.name = bytereader.readString();
				unit.power  = bytereader.readInt();
				unit.attack = bytereader.readInt();
				unit.level = bytereader.readInt();
				unit.defense  = bytereader.readInt();
				unit.range = bytereader.readInt();
				unit.armor  = bytereader.readInt();
				unit.morale  = bytereader.readInt();
				unit.rank = bytereader.readInt();
				unit.mode = bytereader.readInt();
				unit.variant  = bytereader.readInt();
				unit.param  = bytereader.readInt();
				unit.title = bytereader.readString();
				// mode 0 adds an int, mode 1 adds a string and any other mode adds nothing. For
				// example, with mode 2, tail is read straight after title.
				if (unit.mode == 0) {
					unit.subValue = bytereader.readInt();
				} else if (unit.mode == 1) {
					unit.subName = bytereader.readString();
				}
				unit.tail = bytereader.readInt();
				break;
		}
	}
}
