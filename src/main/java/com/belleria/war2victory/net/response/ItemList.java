/*
 * Reads an int count, then that many strings, each wrapped in a TextEntry, then one trailing
 * cursor string. getCursor returns null until read has run.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
	public ItemList() {}
	
	public final List getItems() {
		// Creates an empty list when read has not run, so callers always get a list, never null.
		if (this.items == null) {
			this.items = new ArrayList(0);
		}
		
		return this.items;
	}

	public final void read(ByteReader reader) {
		int count = reader.readInt();
		this.items = new ArrayList();
		for(int i = 0; i < count; ++i) {
			TextEntry entry = new TextEntry();
			entry.text = reader.readString();
			this.items.add(entry);
		}
		
		// Read after the last item, since the cursor follows the items in the stream.
		this.cursor = reader.readString();
	}
	
	public final String getCursor() {
		return this.cursor;
	}
	
	private List items;
	private String cursor;
}
