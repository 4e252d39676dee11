/*
 * Asks for a list of scored units and decodes the reply. describe() sends the message type, the
 * private refresh counter and a fixed 10, for example "1827,0,10" after resetCounter(). On result
 * 1, parseResponse reads page index, page size and count, then count short unit records into
 * items.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class CounterListPacket
extends NetRequest {
	/**
	 * Sent as the second field by describe(); resetCounter() sets it back to zero.
	 */
	private int refreshCounter;
	public int pageIndex;
	public int pageSize;
	public int count;
	public ArrayList items;
	
	public CounterListPacket() {
		messageType = 1827;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + refreshCounter + ",10";
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable,int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				pageIndex = bytereader.readInt();
				pageSize = bytereader.readInt();
				count = bytereader.readInt();
				items = new ArrayList();
				// This layout puts level before name and ends with score instead of morale, rank,
				// stars and kind, so it cannot share the record loop of the other unit lists.
				for (int index = 0; index < count; index++) {
					UnitInfo unitinfo = new UnitInfo();
					unitinfo.id = bytereader.readLong();
					unitinfo.level = bytereader.readInt();
					unitinfo.name = bytereader.readString();
					unitinfo.power = bytereader.readInt();
					unitinfo.attack = bytereader.readInt();
					unitinfo.defense = bytereader.readInt();
					unitinfo.range = bytereader.readInt();
					unitinfo.armor = bytereader.readInt();
					unitinfo.score = bytereader.readInt();
					items.add(unitinfo);
				}
				break;
		}
	}
	
	public final void resetCounter() {
		refreshCounter = 0;
	}
}
