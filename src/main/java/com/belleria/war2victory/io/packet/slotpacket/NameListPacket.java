/*
 * Decodes a reply of type 2006 into a leading string and a list of names. Result code 1 carries
 * first, a count, then that many strings; other codes change nothing.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class NameListPacket extends NetRequest {
	public String first;
	public int count;
	public ArrayList names;
	public String current;

	public NameListPacket() {
		this.messageType = 2006;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			this.first = br.readString();
			int count = br.readInt();
			// Counts outside 0 to the data length are rejected, leaving count and names as before
			// while first is already replaced.
			if(count < 0 || count > data.length) {
				break;
			}
			this.count = count;
			this.names = new ArrayList(count);

			for(int t = 0; t < this.count; ++t) {
				// After the loop current holds the last name read, or keeps its old value when the
				// count is 0.
				this.current = br.readString();
				this.names.add(this.current);
			}
			break;

		default :
			break;
		}

	}
}
