/*
 * Decodes a paged list of units. On result 1 it reads a page number and a record count from the
 * "data" bytes, then reads that many fixed-layout unit records into new UnitInfo objects collected
 * in units. Any other result code leaves page, count and units as they were.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArmyListPacket
extends NetRequest {
	public int count;
	public int page;
	public ArrayList units;
	
	public ArmyListPacket() {
		messageType = 1801;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				page = bytereader.readInt();
				count = bytereader.readInt();
				units = new ArrayList();
				// count comes straight from the payload, so zero or a negative value gives an
				// empty list. Each record's reads must follow the sender's field order exactly, or
				// every later record is misread.
				for (int index = 0; index < count; index++) {
					UnitInfo unitinfo = new UnitInfo();
					unitinfo.id = bytereader.readLong();
					unitinfo.name = bytereader.readString();
					unitinfo.level = bytereader.readInt();
					unitinfo.power = bytereader.readInt();
					unitinfo.attack = bytereader.readInt();
					unitinfo.defense = bytereader.readInt();
					unitinfo.range = bytereader.readInt();
					unitinfo.armor = bytereader.readInt();
					unitinfo.morale = bytereader.readInt();
					unitinfo.rank = bytereader.readInt();
					unitinfo.stars = bytereader.readInt();
					unitinfo.kind = bytereader.readInt();
					units.add(unitinfo);
				}
				break;
		}
	}
}
