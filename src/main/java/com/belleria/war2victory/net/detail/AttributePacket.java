/*
 * Holds five integer attributes from a type 1214 request. On code 1 they are read from the "data"
 * byte array; any other code leaves them untouched.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class AttributePacket extends NetRequest {
	int baseScore;
	int attack;
	int defense;
	int speed;
	int morale;

	public AttributePacket() {
		messageType = 1214;
	}


	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			// The read order on the wire is morale, base score, defense, attack, speed, which
			// differs from the order the fields are declared.
			morale = reader.readInt();
			baseScore = reader.readInt();
			defense = reader.readInt();
			attack = reader.readInt();
			speed = reader.readInt();
			break;
		default:
			break;
		}
	}
}
