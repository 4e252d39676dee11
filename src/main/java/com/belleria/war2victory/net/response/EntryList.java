/*
 * Reads an int count, then that many CityInfo records in sequence from the same ByteReader.
 * getEntries returns null until read has run, and a count of zero or less gives an empty list.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class EntryList {
	public EntryList(){}

	public final List getEntries() {
		return this.entries;
	}

	public final void read(ByteReader reader) {
		int count = reader.readInt();
		this.entries = new ArrayList();
		for (int i = 0; i < count; ++i) {
			CityInfo info = new CityInfo();
			info.read(reader);
			this.entries.add(info);
		}
	}
	
	private List entries;
}
