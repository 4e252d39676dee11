package com.belleria.war2victory.network.protocol.message;

/**
 * One item of the 1011 reply (type 0) and of the 1013 reply, in wire order.
 */
public final class MapItem {
	public byte type;
	public long id;
	public byte level;
	public String name;
	public String owner;
	public String title;
	public String description;
	public String extra;
	public String icon;
	public int count;
}
