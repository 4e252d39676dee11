/*
 * Plain record of one item read by SlotListPacket.
 */
package com.belleria.war2victory.io.packet.slotpacket;

public final class SlotItem {
	public long id;
	public String title;
	public String name;
	public long time;
	public byte kind;
	public int amount;

	public SlotItem() {
	}
}
