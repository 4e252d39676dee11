/*
 * Sends a type 1208 request identified by two codes. On response code 1 it decodes one ItemRecord
 * and its list of DetailEntry sub-items from the "data" bytes: the header fields come first, then
 * amount says how many sub-entries follow.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class DetailPacket extends NetRequest {
	public int primaryCode;
	public int secondaryCode;
	public ItemRecord detail;

	public DetailPacket() {
		messageType = 1208;
	}


	@Override
	public final String describe() {
		// The request text is the type and both codes joined by commas, e.g. 1208,3,7.
		return this.messageType + "," + 
			this.primaryCode + "," + 
			this.secondaryCode;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			detail = new ItemRecord();
			detail.level = reader.readByte();
			detail.height = reader.readInt();
			detail.width = reader.readInt();
			detail.rank = reader.readInt();
			detail.kind = reader.readByte();
			detail.category = reader.readByte();
			detail.status = reader.readByte();
			detail.flag = reader.readByte();
			detail.recordId = reader.readLong();
			detail.amount = reader.readInt();
			// The initial capacity is clamped to 0..data.length, so a negative or oversized amount
			// from the payload cannot throw or over-allocate here. A negative amount also skips
			// the loop entirely.
			detail.subItems = new ArrayList(Math.max(0, Math.min(detail.amount, data.length)));
			
			for (int index = 0; index < detail.amount; index++) {
				DetailEntry entry = new DetailEntry();
				entry.value = reader.readLong();
				entry.description = reader.readString();
				entry.title = reader.readString();
				entry.order = reader.readInt();
				entry.count = reader.readInt();
				entry.kind = reader.readByte();
				detail.subItems.add(entry);
			}
			break;
		default:
			break;
		}
	}
}
