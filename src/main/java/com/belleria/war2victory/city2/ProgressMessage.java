/*
 * Request 2118 that pages through GuildRecord rows. describe sends the level and a rate, which
 * setLevel resets to 10. A type-1 reply replaces total, stage, cursor and the entry list. The
 * parse and every getter share one lock, so another thread never sees a half-applied reply.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class ProgressMessage extends NetRequest {
	private int cursor;
	private List entries;
	private Object lock;
	private int total;
	private int level;
	private int rate;
	private int stage;
	
	public ProgressMessage() {
		lock = new Object();
		level = 1;
		rate = 10;
		stage = 1;
		messageType = 2118;
	}

	@Override
	public final String describe() {
		return messageType + "," + level + "," + rate;
	}

	public final void setLevel(int level) {
		this.level = level;
		// Changing the level always puts the rate back to its default of 10.
		this.rate = 10;
	}

	@Override
	public final void parseResponse(PropertyTable response, int type) {
		synchronized (lock) {
			switch (type) {
				case 1: {
					byte[] data = response.getByteArray("data");
					ByteReader reader = new ByteReader(data);
					total = reader.readInt();
					stage = reader.readInt();
					cursor = reader.readInt();
					int count = reader.readInt();
					// A new list is assigned rather than clearing the old one, so a list returned
					// earlier by getEntries keeps the previous reply's rows.
					entries = new ArrayList();
					for (int i = 0; i < count; ++i) {
						GuildRecord record = new GuildRecord();
						record.id = reader.readLong();
						record.level = reader.readInt();
						record.name = reader.readString();
						record.ownerName = reader.readString();
						record.members = reader.readInt();
						record.notice = reader.readString();
						this.entries.add(record);
					}
					break;
				}
			}
		}
	}

	public final int getStage() {
		synchronized (lock) {
			return this.stage;
		}
	}

	public final int getCursor() {
		synchronized (lock) {
			return this.cursor;
		}
	}

	public final List getEntries() {
		synchronized (lock) {
			// The list is created lazily, so callers get an empty list instead of null before the
			// first reply.
			if (this.entries == null) {
				this.entries = new ArrayList(0);
			}
			return this.entries;
		}
	}

	public final int getTotal() {
		synchronized (lock) {
			return this.total;
		}
	}
}
