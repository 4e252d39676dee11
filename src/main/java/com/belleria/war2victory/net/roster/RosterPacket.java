/*
 * Decodes a type 20001 reply into count RosterEntry rows. Each row reads its slots from the same
 * reader in turn.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RosterPacket extends NetRequest {
	public int count;
	public ArrayList rows;

	public RosterPacket() {
		messageType = 20001;
	}
	
	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			count = reader.readInt();
			// The clamp to 0..data.length stops a negative count from throwing and a huge one from
			// over-allocating.
			rows = new ArrayList(Math.max(0, Math.min(count, data.length)));

			for (int index = 0; index < count; index++) {
				RosterEntry row = new RosterEntry();
				row.readFrom(reader);
				rows.add(row);
			}
			break;
		default:
			break;
		}
	}
}
