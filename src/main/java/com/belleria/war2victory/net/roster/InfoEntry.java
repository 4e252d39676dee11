/*
 * Reads one info record from a shared ByteReader and offers a lookup of attribute values by kind.
 * The layout is fixed fields, then a counted list of kind/value attributes, then a counted list of
 * key/value extras, then a timestamp that is present only when extras exist.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class InfoEntry {
	public int id;
	public int level;
	public String rawRating;
	public float rating;
	public String tag;
	public String name;
	public int status;
	public int count;
	public ArrayList<ByteIntPair> attributes;
	public int extraCount;
	public ArrayList<NameValueEntry> extras;
	public long timestamp;
	
	/**
	 * Returns the value of the first attribute whose kind matches, or 0 when none does. readFrom
	 * must have run first, because until then attributes is null.
	 */
	public final int findValue(int kind) {
		int value = 0;
		
		Iterator it = this.attributes.iterator();
		
		while (it.hasNext()) {
			ByteIntPair pair = (ByteIntPair) it.next();
			
			if (pair.kind == kind) {
				value = pair.value;
				break;
			}
		}
		
		return value;
	}

	public final void readFrom(ByteReader reader) {
		id = reader.readInt();
		level = reader.readInt();
		name = reader.readString();
		rawRating = reader.readString();
		// The rating arrives as text, e.g. "4.5" becomes 4.5f. Non-numeric text makes
		// Float.parseFloat throw NumberFormatException, and rawRating keeps the original string.
		rating = Float.parseFloat(rawRating);
		status = reader.readInt();
		tag = reader.readString();
		count = reader.readInt();
		attributes = new ArrayList();
		
		for (int index = 0; index < count; index++) {
			ByteIntPair pair = new ByteIntPair();
			pair.kind = reader.readByte();
			pair.value = reader.readInt();
			attributes.add(pair);
		}
		
		extraCount = reader.readInt();
		extras = new ArrayList();
		
		for (int index = 0; index < extraCount; index++) {
			NameValueEntry entry = new NameValueEntry();
			entry.key = reader.readString();
			entry.value = reader.readInt();
			extras.add(entry);
		}
		
		if (this.extraCount > 0) {
			timestamp = reader.readLong();
			
			// non-positive times are replaced by a sentinel
			if (this.timestamp <= 0L) {
				timestamp = -100L;
			}
		}
	}
}
