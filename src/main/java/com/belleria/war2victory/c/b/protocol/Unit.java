package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

/**
 * The ByteReader constructor reads the full record, while other packets fill chosen fields through
 * the empty constructor.
 */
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

	public Unit(ByteReader mydatainputstream) {
		type = mydatainputstream.readByte();
		id = mydatainputstream.readLong();
		hasSubunits = mydatainputstream.readByte();
		// Sub-entries are present only when hasSubunits is exactly 1. Otherwise subEntries stays
		// null.
		if (hasSubunits == 1) {
			subFirst = mydatainputstream.readInt();
			subSecond = mydatainputstream.readInt();
			subCount = mydatainputstream.readInt();
			// Each sub-entry is long id, int level, string name, int value.
			int k = subCount;
			subEntries = new ArrayList();
			for (int i2 = 0; i2 < k; i2++) {
				UnitAttribute entry = new UnitAttribute();
				entry.id = mydatainputstream.readLong();
				entry.level = mydatainputstream.readInt();
				entry.name = mydatainputstream.readString();
				entry.value = mydatainputstream.readInt();
				subEntries.add(entry);
			}

		}
		rank = mydatainputstream.readInt();
		name = mydatainputstream.readString();
		title = mydatainputstream.readString();
		description = mydatainputstream.readString();
		// Type 6 carries one extra level byte between description and quality. Dropping this check
		// misreads every later field.
		if ( type ==  6 ) 
			level = mydatainputstream.readByte();
		quality = mydatainputstream.readInt();
		state = mydatainputstream.readByte();
		weight = mydatainputstream.readInt();
		flag = mydatainputstream.readByte();
	
	}
}
