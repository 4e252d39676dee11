/*
 * Plain record of item fields that the packet parsers fill in wire order.
 */
package com.belleria.war2victory.c.b.listpacket;

public final class ItemInfo {
	public long id;
	public String title;
	public String name;
	public int amount;
	public byte level;
	public byte quality;
	public byte state;
	public int count;
	public byte flag;
	public String desc;
	public String icon;
}
