package com.belleria.war2victory.c.b.protocol;

import java.util.ArrayList;

/**
 * One entry of the TerrainListMessage reply, in wire order.
 */
public final class TerrainEntry {
	public int index;
	public ArrayList<Slot> slots;
	public int level;
	public String name;
	public int x;
	public int y;
	public int cost;
	public int count;
	public int value;
	public ArrayList<NamedRange> ranges;
	public int flag;
}
