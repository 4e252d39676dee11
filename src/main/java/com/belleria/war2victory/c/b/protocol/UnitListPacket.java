/*
 * Sends a timestamp with message type 709 and parses the reply into Unit records of id, name and
 * timestamp. It then gathers into highTierUnits the units whose id is 51, 52 or 53.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class UnitListPacket extends NetRequest {
	public ArrayList units;
	public int count;
	public ArrayList highTierUnits;
	private long timestamp;

	public UnitListPacket() {
		this.messageType = 709;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public final String describe() {
		// E.g. timestamp 100 gives "709,100,".
		return messageType + "," + timestamp + ",";
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader dataInputStream = new ByteReader(abyte0);
			count = dataInputStream.readInt();
			// Both lists are replaced on each successful parse and stay null before the first one.
			units = new ArrayList();
			for (int i = 0; i < count; i++) {
				Unit iconInfo = new Unit();
				iconInfo.id = dataInputStream.readInt();
				iconInfo.name = dataInputStream.readString();
				iconInfo.timestamp = dataInputStream.readLong();
				units.add(iconInfo);
			}

			highTierUnits = new ArrayList();
			for (int k = 0; k < count; k++) {
				// The long id is cast back to int for the switch; the same Unit objects sit in
				// both lists, so a change made through one list is seen through the other.
				switch ((int) ((Unit) units.get(k)).id) {
				case 51: // '3'
				case 52: // '4'
				case 53: // '5'
					highTierUnits.add((Unit) units.get(k));
					break;
				}
			}
			break;

		default:
			return;
		}
	}
}
