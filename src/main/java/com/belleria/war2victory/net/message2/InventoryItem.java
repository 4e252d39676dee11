package com.belleria.war2victory.net.message2;

/**
 * One item of the 717 reply (InventoryPacket); position comes from the second block.
 */
public final class InventoryItem {
	public int id;
	public int slot;
	public String name;
	public String description;
	public int amount;
	public int rank;
	public int level;
	public int value;
	public int position;
}
