/*
 * Decodes a list of RecordEntry objects under a private lock. On result 1 it reads a count,
 * presizes the list to that count and lets each RecordEntry read its own fields from the shared
 * reader. getRecords() takes the same lock, so it never returns a list that is still being filled.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class SyncedListPacket
extends NetRequest {
	private int count;
	private List records;
	private Object lock;
	
	public SyncedListPacket() {
		lock = new Object();
		messageType = 1839;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		synchronized (lock) {
			switch (result) {
				case 1 :
					byte[] data = propertytable.getByteArray("data");
					ByteReader bytereader = new ByteReader(data);
					count = bytereader.readInt();
					records = new ArrayList(count);
					for (int index = 0; index < count; index++) {
						RecordEntry recordentry = new RecordEntry();
						recordentry.read(bytereader);
						records.add(recordentry);
					}
					break;
			}
		}
	}
	
	public final List getRecords() {
		synchronized (lock) {
			// Before any reply, an empty list is created and kept, so callers never get null.
			if (records == null) {
				records = new ArrayList(0);
			}
			return records;
		}
	}
}
