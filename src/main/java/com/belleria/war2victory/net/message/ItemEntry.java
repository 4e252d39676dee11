package com.belleria.war2victory.net.message;

/**
 * One ItemList record, filled in declaration order.
 */
public final class ItemEntry
{
	public byte		kind;
	public String	name;
	public long		amount;

	// One item of a player status reply (PlayerStatusMessage), with its icon name.
	public int		itemId;
	public String	itemName;
	public String	iconName;
	public int		itemCount;

}
