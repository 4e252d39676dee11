/*
 * Requests one unit by id: setUnitId() stores the id that describe() sends as "1802,id,". On
 * result 1, a new UnitInfo decodes the full unit layout through UnitInfo.read(), including its
 * props, its slots and the five short adjustments.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class UnitDetailPacket
extends NetRequest {
	private long unitId;
	public UnitInfo unit;
	
	public UnitDetailPacket() {
		messageType = 1802;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + unitId + ",";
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
				unit = new UnitInfo();
				unit.read(bytereader);
				break;
		}
	}
}
