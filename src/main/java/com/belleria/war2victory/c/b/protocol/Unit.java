/*
 * Record shared by several packets, each of which fills only the fields its reply carries. The
 * ByteReader constructor instead reads one full record as UnitRosterPacket receives it, with
 * optional parts that depend on earlier bytes.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class Unit {
	public byte hasSubunits;
	public int subFirst;
	public int subSecond;
	public int subCount;
	public ArrayList subEntries;
	public int slot;
	public byte type;
	public long id;
	public int rank;
	public String name;
	public String title;
	public String description;
	public int quality;
	public byte state;
	public int weight;
	public byte flag;
	public int level;
	public long amount;
	public int progress;
	public long timestamp;
	public String nickname;
	public byte category;
	public String tag;
	public byte grade;
	public byte size;
	public String extra;

	public Unit() {
	}

	public Unit(ByteReader reader) {
		type = reader.readByte();
		id = reader.readLong();
		hasSubunits = reader.readByte();
		// Only the value 1 means a sub-entry block follows; any other byte goes straight on to
		// rank.
		if (hasSubunits == 1) {
			subFirst = reader.readInt();
			subSecond = reader.readInt();
			subCount = reader.readInt();
			subEntries = new ArrayList();
			// Each sub-entry is id as a long, level, name and value, in that order.
			for (int i = 0; i < subCount; i++) {
				UnitAttribute entry = new UnitAttribute();
				entry.id = reader.readLong();
				entry.level = reader.readInt();
				entry.name = reader.readString();
				entry.value = reader.readInt();
				subEntries.add(entry);
			}

		}
		rank = reader.readInt();
		name = reader.readString();
		title = reader.readString();
		description = reader.readString();
		// Type 6 records carry one more byte, kept in level; for other types level stays 0.
		if ( type ==  6 ) 
			level = reader.readByte();
		quality = reader.readInt();
		state = reader.readByte();
		weight = reader.readInt();
		flag = reader.readByte();
	
	}
}
