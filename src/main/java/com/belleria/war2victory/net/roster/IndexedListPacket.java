/*
 * Decodes a type 10007 reply: page, page size and entry count, then that many kind/value entries.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IndexedListPacket extends NetRequest {
	public int page;
	public int pageSize;
	public int size;
	public ArrayList entries;
	
	public IndexedListPacket() {
		messageType = 10007;
	}
	
	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			// page and pageSize are stored as sent; nothing here checks them against size.
			page = reader.readInt();
			pageSize = reader.readInt();
			size = reader.readInt();
			// The capacity clamp keeps a negative or huge size from throwing or over-allocating. A
			// size of 0 or less yields an empty list.
			entries = new ArrayList(Math.max(0, Math.min(size, data.length)));
			
			for (int index = 0; index < size; index++) {
				IndexedEntry entry = new IndexedEntry();
				entry.kind = reader.readByte();
				entry.value = reader.readInt();
				entries.add(entry);
			}
			break;
		default:
			break;
		}
	}

}
