/*
 * Reads one roster from a shared reader: its id, its slot count, then that many slots, each an id,
 * a level and a label. A new list is made on each call.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class RosterEntry {
	public int rosterId;
	public int slotCount;
	public ArrayList slots;
	
	public final void readFrom(ByteReader reader) {
		rosterId = reader.readInt();
		slotCount = reader.readInt();
		slots = new ArrayList();
		
		for (int index = 0; index < slotCount; index++) {
			RosterMember slot = new RosterMember();
			slot.id = reader.readInt();
			slot.level = reader.readInt();
			slot.label = reader.readString();
			slots.add(slot);
		}
	}
}
