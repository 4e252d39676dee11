/*
 * Keeps three SlotRecord entries keyed by the bytes 0, 1 and 2 under type 2001. describe joins
 * each record's type, slot, power and mode with '!', and setSlot changes power and mode for one
 * slot. A reply with result code 1 names one slot and refills its rank, score and item list.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.HashMap;

public final class SlotListPacket extends NetRequest {

	@Override
	public final String describe() {
		StringBuilder sb = new StringBuilder();
		// With default params the result is 2001,0,1,10!2001,1,1,10!2001,2,1,10; all three keys
		// must stay in the map.
		for(byte t = 0; t < 3; ++t) {
			sb = ((SlotRecord)this.slots.get(Byte.valueOf(t))).appendTo(sb, this.messageType, t);
			if(t < 2) {
				sb.append('!');
			}
		}

		return sb.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			byte slot = br.readByte();
			// The slot byte must be 0, 1 or 2, the only keys the constructor creates.
			SlotRecord sr = (SlotRecord)this.slots.get(Byte.valueOf(slot));
			sr.rank = br.readInt();
			sr.score = br.readInt();
			int count = br.readInt();
			// A count below 0 or above the data length keeps the old items, but rank and score are
			// already overwritten and type is not set.
			if(count < 0 || count > data.length) {
				break;
			}
			sr.count = count;
			sr.items = new ArrayList(count);

			for(int i = 0; i < sr.count; ++i) {
				SlotItem item = new SlotItem();
				item.id = br.readLong();
				item.title = br.readString();
				item.name = br.readString();
				item.time = br.readLong();
				item.kind = br.readByte();
				item.amount = br.readInt();
				sr.items.add(item);
			}

			// type is set only after all items are read.
			sr.type = slot;
			break;

		default :
			break;
		}

	}

	public HashMap slots;

	public SlotListPacket() {
		this.messageType = 2001;
		this.slots = new HashMap(3);

		for(byte t = 0; t < 3; ++t) {
			this.slots.put(Byte.valueOf(t), new SlotRecord());
		}

	}

	/**
	 * slot must be 0, 1 or 2; the byte named offset becomes the record's mode.
	 */
	public final void setSlot(byte slot, int power, byte offset) {
		((SlotRecord)this.slots.get(Byte.valueOf(slot))).setParams(power, offset);
	}

}
