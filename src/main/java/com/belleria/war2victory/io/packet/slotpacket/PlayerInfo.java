/*
 * Plain record of the player fields StatePacket reads, in its wire order.
 */
package com.belleria.war2victory.io.packet.slotpacket;

public final class PlayerInfo {

	public byte kind;
	public String tag;
	public String label;
	public long time;
	public String desc;
	public String name;

	public PlayerInfo() {
	}
}
