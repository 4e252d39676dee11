/*
 * Decodes a list of squads. On result 1 it reads a count, then that many unit records into new
 * UnitInfo objects in squads. Each record has fourteen fixed fields ending with kind, and kind
 * decides whether three more fields follow.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SquadListPacket
extends NetRequest {
	public int count;
	public ArrayList squads;
	
	public SquadListPacket() {
		messageType = 1830;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				count = bytereader.readInt();
				squads = new ArrayList();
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
					unitinfo.typeCode = bytereader.readInt();
					unitinfo.sizeClass = bytereader.readInt();
					unitinfo.cost = bytereader.readInt();
					unitinfo.kind = bytereader.readInt();
					// Only kind 1 carries an expiry long and two ints. For any other kind these
					// fields stay at 0 and the next record starts right after kind, so a misread
					// kind would misalign every later record.
					if (unitinfo.kind == 1) {
						unitinfo.unitExpiry = bytereader.readLong();
						unitinfo.subKey = bytereader.readInt();
						unitinfo.subLevel = bytereader.readInt();
					}
					squads.add(unitinfo);
				}
				break;
		}
	}
}
