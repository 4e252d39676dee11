/*
 * Decodes a type 1201 reply that holds four RecordEntry blocks of nine ints each, read back to
 * back on code 1.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class QuadRecordPacket extends NetRequest {
	/**
	 * These are set only by parseResponse on code 1 and stay null until such a reply arrives.
	 */
	public RecordEntry firstRecord;
	public RecordEntry secondRecord;
	public RecordEntry thirdRecord;
	public RecordEntry fourthRecord;

	public QuadRecordPacket() {
		messageType = 1201;
	}


	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			// The count of four is fixed, because the reply carries no length of its own.
			for (int index = 0; index < 4; index++) {
				RecordEntry record = new RecordEntry();
				record.v1 = reader.readInt();
				record.v2 = reader.readInt();
				record.v3 = reader.readInt();
				record.v4 = reader.readInt();
				record.v5 = reader.readInt();
				record.v6 = reader.readInt();
				record.v7 = reader.readInt();
				record.v8 = reader.readInt();
				record.v9 = reader.readInt();
				
				// the first two records arrive in swapped order
				switch (index) {
				case 0:
					secondRecord = record;
					break;
				case 1:
					firstRecord = record;
					break;
				case 2:
					thirdRecord = record;
					break;
				// Only index 3 reaches this default branch, since the loop stops at 4.
				default:
					fourthRecord = record;
					break;
				}
			}
			break;
		default:
			break;
		}
	}
}
