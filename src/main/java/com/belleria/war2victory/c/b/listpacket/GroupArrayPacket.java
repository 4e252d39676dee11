/*
 * Decodes a reply of message type 303 into an array of ArrayGroup records, while describe returns
 * only the type number. On result code 1 the data bytes hold a group count, then for each group an
 * id, a name, an entry count and that many key, cost and rank ints. Any other result code leaves
 * count and groups untouched.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class GroupArrayPacket extends NetRequest {

	@Override
	public final String describe() {
		return new StringBuffer().append(this.messageType).toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			int count = br.readInt();
			// Each group takes several bytes, so a count above the byte length is rejected before
			// allocation, and the previous count and groups stay.
			if(count < 0 || count > data.length) {
				break;
			}
			this.count = count;
			this.groups = new ArrayGroup[count];

			for(int t = 0; t < this.count; ++t) {
				int id = br.readInt();
				String name = br.readString();
				int size = br.readInt();
				// A bad entry count returns at once, so count already holds the new value while
				// groups from index t on stay null.
				if(size < 0 || size > data.length) {
					return;
				}
				this.groups[t] = new ArrayGroup(id, name, size);

				// Each entry is three consecutive ints in the order key, cost, rank.
				for(int i = 0; i < size; ++i) {
					this.groups[t].keys[i] = br.readInt();
					this.groups[t].costs[i] = br.readInt();
					this.groups[t].ranks[i] = br.readInt();
				}
			}
			break;

		default :
			break;
		}

	}

	public int count;
	public ArrayGroup[] groups;

	public GroupArrayPacket() {
		this.messageType = 303;
	}
}
