/*
 * Plain record of numeric unit fields that StatsPacket and StatsExPacket write out; keys and
 * values hold pairCount pairs.
 */
package com.belleria.war2victory.c.b.listpacket;

public final class UnitStats {
	public long id;
	public byte type;
	public byte camp;
	public byte pairCount;
	public byte[] keys;
	public int[] values;
	public int hp;
	public int mp;
	public byte rank;
	public byte grade;
	public long exp;
	public byte race;
	public int atk;
	public long gold;
	public long coin;
	public long gem;
	public long token;
	public long honor;
	public int lv;
	public int star;
	public int slot;
	public int sum;
}
