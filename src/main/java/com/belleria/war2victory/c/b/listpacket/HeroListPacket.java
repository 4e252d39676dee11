/*
 * Decodes a reply of type 1131 into a list of SlotEntry records. Result code 1 carries a total, a
 * count, and then for each entry a long id, rank, grade, name, description, level, exp and star,
 * read strictly in that order.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class HeroListPacket extends NetRequest {
	public ArrayList heroes;
	public int total;
	public int count;

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			this.total = br.readInt();
			int count = br.readInt();
			// The count is checked against the byte length before the list is sized; on rejection
			// total is already updated but count and heroes keep their old values.
			if(count < 0 || count > data.length) {
				break;
			}
			this.count = count;
			this.heroes = new ArrayList(count);

			for(int t = 0; t < this.count; ++t) {
				SlotEntry entry = new SlotEntry();
				entry.id = br.readLong();
				entry.rank = br.readInt();
				entry.grade = br.readInt();
				entry.name = br.readString();
				entry.desc = br.readString();
				entry.level = br.readInt();
				entry.exp = br.readInt();
				entry.star = br.readInt();
				this.heroes.add(entry);
			}
			break;

		default :
			break;
		}

	}

	public HeroListPacket() {
		this.messageType = 1131;
	}
}
