package com.belleria.war2victory.c.b.listpacket;

/**
 * One hero of the 1131 reply, in wire order (HeroListPacket).
 */
public final class SlotEntry {
	public long id;
	public int rank;
	public int grade;
	public String name;
	public String desc;
	public int level;
	public int exp;
	public int star;
}
