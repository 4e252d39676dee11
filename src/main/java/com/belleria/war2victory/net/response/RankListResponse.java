/*
 * Request with message type 3201 that decodes a ranked list reply. On status 1 it takes the
 * table's "data" byte array and reads an int count, then that many pairs of int and string into
 * CountedName entries. Any other status leaves the entries unchanged. Both the parse and
 * getEntries hold the same lock.
 */
package com.belleria.war2victory.net.response;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class RankListResponse extends NetRequest {
	public RankListResponse() {
		this.messageType = 3201;
	}

	@Override
	public final void parseResponse(PropertyTable result, int status) {
		synchronized(this.lock) {
			switch (status) {
			case 1:
				byte[] bytes = result.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				
				// Example: a count of 2 reads int, string, int, string and gives two entries.
				int count = reader.readInt();
				this.entries = new ArrayList();
				for (int i = 0; i < count; ++i) {
					CountedName entry = new CountedName();
					entry.count = reader.readInt();
					entry.name = reader.readString();
					this.entries.add(entry);
				}
				break;
			default:
				break;
			}
		}
	}
	
	public final List getEntries() {
		synchronized(this.lock) {
			// Returns an empty list in place of null when no status-1 reply has been parsed.
			if (this.entries == null) {
				this.entries = new ArrayList(0);
			}
			
			return this.entries;
		}
	}
	
	private List entries;
	private final Object lock = new Object();
}
