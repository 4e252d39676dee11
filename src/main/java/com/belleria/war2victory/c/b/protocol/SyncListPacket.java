/*
 * Sends an id with message type 719 and parses the reply into ItemInfo entries held in one list
 * made at construction. parseResponse and getEntries synchronize on the same private lock, so
 * getEntries cannot return while a parse is clearing and refilling the list. The reference it
 * returns is the same list the next parse will clear and refill.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SyncListPacket extends NetRequest {
	private int count;
	private Object lock;
	private int id;
	private ArrayList entries;
	private int extra;

	public SyncListPacket() {
		this.lock = new Object();
		this.messageType = 719;
		this.entries = new ArrayList();
	}

	@Override
	public final String describe() {
		return new StringBuilder(String.valueOf(this.messageType)).append(",")
				.append(this.id).toString();
	}

	/**
	 * The id only feeds describe, e.g. 5 gives "719,5".
	 */
	public final void setId(int i) {
		this.id = i;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		synchronized (lock) {
			switch (result) {
			case 1:
				byte abyte0[] = propertytable.getByteArray("data");
				ByteReader dataInputStream = new ByteReader(abyte0);
				count = dataInputStream.readInt();
				entries.clear();
				for (int i = 0; i < count; i++) {
					ItemInfo entry = new ItemInfo();
					entry.id = dataInputStream.readInt();
					entry.level = dataInputStream.readInt();
					entry.title = dataInputStream.readString();
					entry.description = dataInputStream.readString();
					entry.x = dataInputStream.readInt();
					entry.y = dataInputStream.readInt();
					entry.cost = dataInputStream.readInt();
					// One int per entry is read and dropped, so that the next entry starts at the
					// right place.
					dataInputStream.readInt();
					entries.add(entry);
				}

				// extra follows the last entry, so it is read only after all count entries are
				// consumed.
				extra = dataInputStream.readInt();
				break;
			}
		}
	}

	public final ArrayList getEntries() {
		synchronized (lock) {
			return entries;
		}
	}
}
