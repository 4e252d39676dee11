/*
 * Sends a mode byte plus an optional list of Integer indexes as a type 1215 request. The reply's
 * first byte picks its shape: mode 1 carries a text string, mode 2 a count of IndexPair values.
 * setModeAndIndexes must be called before describe() for indexes to be sent, and a reply
 * overwrites mode.
 */
package com.belleria.war2victory.net.detail;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SelectionPacket extends NetRequest {
	public byte mode;
	private ArrayList indexes;
	public int count;
	public ArrayList pairs;
	public String text;

	public SelectionPacket() {
		messageType = 1215;
		pairs = new ArrayList();
	}


	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		builder.append(messageType).append(',');
		builder.append(mode);
		
		// Without indexes the text is just the type and mode, e.g. 1215,2. With indexes [4,9] it
		// becomes 1215,2,2,4,9.
		if (this.indexes != null) {
			int length = this.indexes.size();
			builder.append(',').append(length);
			for (int index = 0; index < length; index++) {
				builder.append(',').append(((Integer) this.indexes.get(index)).intValue());
			}
		}
		return builder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			mode = reader.readByte();
			
			switch (mode) {
			case 1:
				text = reader.readString();
				break;
			case 2:
				count = reader.readInt();
				// The list is cleared first so that a repeated reply replaces the earlier pairs
				// instead of appending to them.
				pairs.clear();
				for (int index = 0; index < count; index++) {
					IndexPair pair = new IndexPair();
					pair.first = reader.readInt();
					pair.second = reader.readInt();
					pairs.add(pair);
				}
			default:
				break;
			}
			
			break;
		default:
			break;
		}
	}

	public final void setModeAndIndexes(byte mode, ArrayList indexes) {
		this.mode = mode;
		this.indexes = indexes;
	}
}
