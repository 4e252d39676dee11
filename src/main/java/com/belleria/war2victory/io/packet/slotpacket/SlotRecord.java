/*
 * Holds one slot's request parameters, power and mode, and the rank, score and items decoded for
 * it. The constructor sets power 1 and mode 10, appendTo writes them, and findItem searches items,
 * which stays null until a reply fills it.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import java.util.ArrayList;

public final class SlotRecord {

	public ArrayList items;
	public byte type;
	private int power;
	private byte mode;
	public int rank;
	public int score;
	public int count;

	public SlotRecord() {
		this.setParams(1, (byte)10);
	}

	/**
	 * Linear search by id returning the first match, or null when none matches; items must already
	 * be set.
	 */
	public final SlotItem findItem(long itemId) {
		for(int t = 0; t < this.items.size(); ++t) {
			if(((SlotItem)this.items.get(t)).id == itemId) {
				return (SlotItem)this.items.get(t);
			}
		}

		return null;
	}

	public final StringBuilder appendTo(StringBuilder sb, int messageType, byte slot) {
		sb.append(messageType);
		sb.append(',');
		sb.append(slot);
		sb.append(',');
		sb.append(this.power);
		sb.append(',');
		sb.append(this.mode);
		return sb;
	}

	public final void setParams(int power, byte mode) {
		this.power = power;
		this.mode = mode;
	}
}
