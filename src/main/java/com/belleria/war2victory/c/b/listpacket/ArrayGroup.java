/*
 * Holds a group's id and name plus three parallel int arrays sized to size, where index i across
 * keys, costs and ranks forms one entry.
 */
package com.belleria.war2victory.c.b.listpacket;

public final class ArrayGroup {
	public int id;
	public int size;
	public String name;
	public int[] keys;
	public int[] costs;
	public int[] ranks;

	public ArrayGroup(int id, String name, int size) {
		this.id = id;
		this.name = name;
		this.size = size;
		this.keys = new int[size];
		this.costs = new int[size];
		this.ranks = new int[size];
	}
}
