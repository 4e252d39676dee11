package com.belleria.war2victory.net.message;

/**
 * One entry of the 970 reply, in wire order (EntryListPacket).
 */
public final class ExtendedEntry {
	public long id;
	public String name;
	public int level;
	public int count;
	public int owner;
	public int rank;
	public int score;
	public int morale;
	public int power;
	public int guild;
	public int captures;
	public int slot;
	public int state;
	public int flag;
	public long extraTime;
	public int extraA;
	public int extraB;
}
