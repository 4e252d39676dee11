/*
 * Decodes a type 20001 reply into count GroupEntry objects. Each one reads its own members from
 * the same reader in sequence.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class GroupListPacket extends NetRequest {
	public int count;
	public ArrayList groups;

	public GroupListPacket() {
		messageType = 20001;
	}
	
	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			count = reader.readInt();
			// The capacity is clamped to 0..data.length so a bad count cannot throw or
			// over-allocate.
			groups = new ArrayList(Math.max(0, Math.min(count, data.length)));

			for (int index = 0; index < count; index++) {
				GroupEntry group = new GroupEntry();
				group.readFrom(reader);
				groups.add(group);
			}
			break;
		default:
			break;
		}
	}
}
