/*
 * Sends a label with message type 711 and, on result 1, parses an int count followed by that many
 * Unit records of id, name, title, quality and rank.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class NamedListPacket extends NetRequest {
	public String label;
	public int count;
	public ArrayList units;

	public NamedListPacket() {
		this.messageType = 711;
	}

	@Override
	public final String describe() {
		// The result ends with a comma, e.g. label "north" gives "711,north,"; a null label prints
		// as "null".
		return messageType + "," + label + ",";
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader dataInputStream = new ByteReader(abyte0);
            count = dataInputStream.readInt();
            // units is replaced rather than cleared, so callers holding the old list keep the
            // previous reply; it stays null until the first successful parse.
            units = new ArrayList();
            for(int i = 0; i < count; i++)
            {
                Unit iconInfo = new Unit();
                // The id is read as a 4-byte int and widened into Unit's long id.
                iconInfo.id = dataInputStream.readInt();
                iconInfo.name = dataInputStream.readString();
                iconInfo.title = dataInputStream.readString();
                iconInfo.quality = dataInputStream.readInt();
                iconInfo.rank = dataInputStream.readInt();
                units.add(iconInfo);
            }
			break;

		default:
			return;
		}
	}
}
