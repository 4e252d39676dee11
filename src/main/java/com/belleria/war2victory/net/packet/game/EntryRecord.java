package com.belleria.war2victory.net.packet.game;

/**
 * One entry of the 501 reply, in wire order (EntryListPacket).
 */
public final class EntryRecord {
	public long id;
	public String name;
	public int count;
	public int price;
	public String tag;
	public int rank;
	public int level;
	public int extra;

	/** The city's coordinates, count and price, as "x,y". */
	public final String getCoordinates() {
		return this.count + "," + this.price;
	}
}
