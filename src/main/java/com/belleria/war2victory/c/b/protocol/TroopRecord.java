/*
 * Holder for one troop entry filled by SortedListPacket; power sets its sort position, and order
 * keeps its place in the reply.
 */
package com.belleria.war2victory.c.b.protocol;

public final class TroopRecord
{
	public long extraValue;
	public int extra;
	public int level;
	public byte rank;
	public int troopCount;
	public byte mode;
	public byte flags;
	public int order;
	public byte status;
	public int power;
	public int slot;
	public Unit unit;
	public String name;
}
