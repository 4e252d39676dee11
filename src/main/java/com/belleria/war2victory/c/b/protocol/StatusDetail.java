package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;

/**
 * The goods of a StatusMessage (731) reply: where it is, what it is, its price, stock and time left (ms).
 */
public final class StatusDetail {
	private int x;
	private int y;
	private int level;
	private String name;
	private String description;
	private String iconKey;
	private int price;
	private int stock;
	private long remainTime;

	/**
	 * Reads x, y, level, name, description, iconKey, price, stock and remainTime in that order.
	 */
	public final void readFrom(ByteReader br) {
		x = br.readInt();
		y = br.readInt();
		level = br.readInt();
		name = br.readString();
		description = br.readString();
		iconKey = br.readString();
		price = br.readInt();
		stock = br.readInt();
		remainTime = br.readLong();
	}

	public final int getX() { return x; }
	public final int getY() { return y; }
	public final int getLevel() { return level; }
	public final String getName() { return name; }
	public final String getDescription() { return description; }
	public final String getIconKey() { return iconKey; }
	public final int getPrice() { return price; }
	public final int getStock() { return stock; }
	public final long getRemainTime() { return remainTime; }
}
