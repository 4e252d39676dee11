/*
 * Requests partial data for one unit by id: setUnitId() stores the id that describe() sends as
 * "1808,id". On result 1, a new UnitInfo receives id, power, mobility, hp, extraY and rank, read
 * in that order.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class UnitTimePacket
extends NetRequest {
	public UnitInfo unit;
	private long unitId;
	
	public UnitTimePacket() {
		messageType = 1808;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + unitId;
	}
	
	public final void setUnitId(long id) {
		unitId = id;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable,int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				// A fresh UnitInfo replaces any earlier one, so fields this reply does not carry
				// read as defaults rather than stale values.
				unit = new UnitInfo();
				unit.id = bytereader.readLong();
				unit.power = bytereader.readInt();
				unit.mobility = bytereader.readInt();
				unit.hp = bytereader.readInt();
				unit.extraY = bytereader.readInt();
				unit.rank = bytereader.readInt();
				break;
		}
	}
}
