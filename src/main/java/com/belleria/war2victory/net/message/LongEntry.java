package com.belleria.war2victory.net.message;

/**
 * One entry of the 969 reply, in wire order (LongStatsListPacket).
 */
public final class LongEntry {
	public long id;
	public String name;
	public int level;
	public int count;
	public int owner;
	public int rank;
	public int score;
	public int morale;
	public int power;
	public int kind;
	public long time;
	public int value;

	final LongStatsListPacket packet;

	public LongEntry(LongStatsListPacket p) {
		packet = p;
	}
}
