/*
 * Decodes a type 1207 response into a list of ItemRecord rows. It uses only the fields a list row
 * carries, with no record id or sub-items.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ItemListPacket extends NetRequest {
	public int count;
	public ArrayList items;

	public ItemListPacket() {
		messageType = 1207;
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			// The count is a single signed byte, so at most 127 rows are read; a negative count
			// gives an empty list.
			count = reader.readByte();
			items = new ArrayList(Math.max(0, Math.min(count, data.length)));
			
			for (int index = 0; index < count; index++) {
				ItemRecord item = new ItemRecord();
				// The field order here differs from DetailPacket: rank comes before height and
				// width.
				item.level = reader.readByte();
				item.rank = reader.readInt();
				item.height = reader.readInt();
				item.width = reader.readInt();
				item.kind = reader.readByte();
				item.flag = reader.readByte();
				item.expireTime = reader.readLong();
				item.label = reader.readString();
				items.add(item);
			}
			break;
		default:
			break;
		}
	}
}
