/*
 * Decodes a formation. On result 1 the "data" bytes hold a formation id, a unit count and then
 * that many unit records, each read into a new UnitInfo and added to units. The fields are
 * package-private, so only classes in this package read them, and other result codes leave them
 * unchanged.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class FormationPacket
extends NetRequest {
	int formationId;
	int count;
	ArrayList units;
	
	public FormationPacket() {
		messageType = 1803;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				formationId = bytereader.readInt();
				count = bytereader.readInt();
				units = new ArrayList();
				// The record layout matches ArmyListPacket's: id, name and level, then nine ints
				// ending in kind.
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
