package com.belleria.war2victory.net.message;

/**
 * One entry of the 962 reply, in wire order (RecordListPacket).
 */
public final class ItemEntry2 {
	public int id;
	public String name;
	public int count;
	public int owner;
	public int level;
	public String title;
	public String description;
	public String tag;
	public int score;
	public int gold;
	public int points;
}
