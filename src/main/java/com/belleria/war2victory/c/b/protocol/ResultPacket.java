/*
 * Describes itself with a range and progress and parses the reply to message type 720. The data
 * starts with an ownerId and a kind byte that picks the body: kind 1 is a text string, kind 3 two
 * shorts, kind 2 a counted list of Unit records, and other kinds read no body. result starts at -1
 * and is set only after response codes 1 or -3.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ResultPacket extends NetRequest {
	public short code;
	public short extraCode;
	public String text;
	public ArrayList entries;
	public int result;
	public byte kind;
	public int ownerId;
	public int count;
	public long rangeStart;
	public long rangeEnd;
	public int progress;

	public ResultPacket() {
		this.result = -1;
		this.messageType = 720;
	}

	@Override
	public final String describe() {
		// E.g. range 10 to 20 with progress 0 yields "720,10,20,0,".
		return new StringBuilder(String.valueOf(this.messageType)).append(",")
				.append(this.rangeStart).append(",").append(this.rangeEnd)
				.append(",").append(this.progress).append(",").toString();
	}

	/**
	 * progress goes back to 0 whenever a new range is set.
	 */
	public final void setRange(long start, long end) {
		this.rangeStart = start;
		this.rangeEnd = end;
		this.progress = 0;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int responseCode) {
		switch (responseCode) {
		case -3:
			break;
		case 1:
			ByteReader reader = new ByteReader(propertytable.getByteArray("data"));
            ownerId = reader.readInt();
            kind = reader.readByte();
            switch(kind)
            {
            case 1: // '\001'
                text = reader.readString();
                break;

            case 3: // '\003'
                // extraCode comes first in the data, then code.
                extraCode = reader.readShort();
                code = reader.readShort();
                break;

            case 2: // '\002'
                count = reader.readInt();
                entries = new ArrayList();
                for(int k = 0; k < count; k++)
                {
                    Unit unit = new Unit();
                    // Unlike the other Unit lists in this package, these ids are read as 8-byte
                    // longs.
                    unit.id = reader.readLong();
                    unit.name = reader.readString();
                    unit.title = reader.readString();
                    unit.quality = reader.readInt();
                    unit.rank = reader.readInt();
                    entries.add(unit);
                }

                break;
            }
            break;
		default:
			// Codes other than 1 and -3 return here, so result keeps its previous value.
			return;
		}
		// Both outcomes also take the leading int of the data block as the result
		// A fresh reader starts at offset 0, so this reads the same leading position that ownerId
		// came from.
		result = new ByteReader(propertytable.getByteArray("data")).readInt();
	}
}
