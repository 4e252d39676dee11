/*
 * Holds one record that read() decodes as a long id, a name, an int level and a note, in that
 * order. read() and every getter synchronize on the private lock, so each getter returns a value
 * from a finished read.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;

public final class RecordEntry {
	private long recordId;
	private String recordName;
	private int recordLevel;
	private String recordNote;
	private Object lock = new Object();
	
	public final long getRecordId() {
		synchronized (lock) {
			return recordId;
		}
	}
	
	public final void read(ByteReader bytereader) {
		synchronized (lock) {
			recordId = bytereader.readLong();
			recordName = bytereader.readString();
			recordLevel = bytereader.readInt();
			recordNote = bytereader.readString();
		}
	}
	
	public final String getRecordName() {
		synchronized (lock) {
			return recordName;
		}
	}
	
	public final int getRecordLevel() {
		synchronized (lock) {
			return recordLevel;
		}
	}
}
