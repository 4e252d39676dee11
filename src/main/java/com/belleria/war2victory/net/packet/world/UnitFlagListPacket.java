/*
 * Decodes the same unit-list layout as SquadListPacket and also records whether any unit has
 * typeCode 7. On result 1 it reads a count and that many records into units. Each record's kind
 * decides whether an expiry long and two ints follow.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class UnitFlagListPacket
extends NetRequest {
	public int count;
	public ArrayList units;
	public boolean hasSpecialUnit = false;
	
	public UnitFlagListPacket() {
		messageType = 1830;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				count = bytereader.readInt();
				units = new ArrayList();
				// The flag is reset before the loop so it does not carry over from an earlier
				// reply. For example, typeCodes 3 then 7 leave it true, while a later reply with
				// only typeCode 3 sets it back to false.
				hasSpecialUnit = false;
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
					if (unitinfo.kind == 1) {
						unitinfo.unitExpiry = bytereader.readLong();
						unitinfo.subKey = bytereader.readInt();
						unitinfo.subLevel = bytereader.readInt();
					}
					if (unitinfo.typeCode == 7) {
						hasSpecialUnit = true;
					}
					units.add(unitinfo);
				}
				break;
		}
	}
}
