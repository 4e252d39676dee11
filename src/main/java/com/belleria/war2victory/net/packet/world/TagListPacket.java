/*
 * Sends "1804,tagKey," with a trailing comma, using the key set by setTagKey(). On result 1 it
 * decodes a count followed by that many short tag records. Each record fills only id, name, level,
 * power and typeCode of a new UnitInfo; the other UnitInfo fields stay at their defaults.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TagListPacket
extends NetRequest {
	/**
	 * Package-private, so only classes in this package read the decoded count and tags.
	 */
	int count;
	ArrayList tags;
	private long tagKey;
	
	public TagListPacket() {
		messageType = 1804;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + tagKey + ",";
	}
	
	public final void setTagKey(long key) {
		tagKey = key;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				count = bytereader.readInt();
				tags = new ArrayList();
				for (int index = 0; index < count; index++) {
					UnitInfo unitinfo = new UnitInfo();
					unitinfo.id = bytereader.readLong();
					unitinfo.name = bytereader.readString();
					unitinfo.level = bytereader.readInt();
					unitinfo.power = bytereader.readInt();
					unitinfo.typeCode = bytereader.readInt();
					tags.add(unitinfo);
				}
				break;
		}
	}
}
